package common.game;

/**
 * A sparkle animation round a cloud letter; an AnimatedSprite that adds nothing of its own.
 */
public class SparkleSprite extends org.andengine.c.f.a_2 {

    public SparkleSprite(float x, float y, org.andengine.opengl.c.c.f frames, org.andengine.opengl.d.e vbo) {
        // Passes every argument straight to the base class and keeps no state.
        super(x, y, frames, vbo);
    }
}
