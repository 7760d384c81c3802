package common.graphics.sprites;

/**
 * A plain entity that remembers a base scale like BackgroundSprite and DigitSprite.
 */
public class BaseSprite extends org.andengine.c.a_2 {

    /**
     * Stays 1.0 until saveBaseScale is called. A later call overwrites it.
     */
    private float baseScale = 1.0F;

    public BaseSprite() {
        super();
    }

    /**
     * Remembers the current scale as the base scale.
     */
    public void saveBaseScale() {
        baseScale = P();
    }

    public float getBaseScale() {
        return baseScale;
    }
}
