package common.assets;

import common.game.SparkleSprite;

/**
 * Starts a cloud's sparkle, looping at the given milliseconds a frame, when its delay is over.
 */
class SparkleTimerCallback implements org.andengine.b.b.b.a_2 {

    final LevelBoard owner;
    final SparkleSprite sparkle;
    final long frameMillis;

    SparkleTimerCallback(LevelBoard owner, SparkleSprite sparkle, long frameMillis) {
        this.owner = owner;
        this.sparkle = sparkle;
        this.frameMillis = frameMillis;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        // true loops the sparkle's frames until something else stops it.
        sparkle.animate(frameMillis, true);
    }
}
