package common.graphics.sprites;

/**
 * A sprite that remembers a base scale, so pop-in animations can grow it back to that scale.
 */
public class BackgroundSprite extends org.andengine.c.f.i {

    /**
     * Stays 1.0 until saveBaseScale is called. Later scale changes count only after another call.
     */
    private float baseScale = 1.0F;

    public BackgroundSprite(float x, float y, org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    /**
     * Remembers the current scale as the base scale.
     */
    public void saveBaseScale() {
        // Call after the sprite's starting scale is set, or the base is taken too early.
        baseScale = P();
    }

    public float getBaseScale() {
        return baseScale;
    }
}
