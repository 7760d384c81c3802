package common.graphics.sprites;

/**
 * One digit of a number; the tile index is the digit. Remembers a base scale like
 * BackgroundSprite.
 */
public class DigitSprite extends org.andengine.c.f.j {

    /**
     * Stays 1.0 until saveBaseScale is called. Later scale changes count only after another call.
     */
    private float baseScale = 1.0F;

    public DigitSprite(float x, float y, org.andengine.opengl.c.c.f digits, org.andengine.opengl.d.e vbo) {
        super(x, y, digits, vbo);
    }

    /**
     * Remembers the current scale as the base scale.
     */
    public void saveBaseScale() {
        // Call after the digit's starting scale is set, or the base is taken too early.
        baseScale = P();
    }

    public float getBaseScale() {
        return baseScale;
    }
}
