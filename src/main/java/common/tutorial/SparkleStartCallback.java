package common.tutorial;

import common.game.SparkleSprite;

/**
 * Starts a tutorial corner sparkle, looping at the given milliseconds a frame, when the delay of
 * its SparkleStartTimer is over.
 */
class SparkleStartCallback implements org.andengine.b.b.b.a_2 {

    final SparkleSprite sparkle;
    final long frameMillis;

    SparkleStartCallback(SparkleSprite sparkle, long frameMillis) {
        this.sparkle = sparkle;
        this.frameMillis = frameMillis;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        // The timer argument is ignored; every call uses the same sparkle and frame time.
        sparkle.animate(frameMillis, true);
    }
}
