package common.tutorial;

import common.game.SparkleSprite;

/**
 * A timer that starts a corner sparkle, looping at the given milliseconds a frame, once its delay
 * in seconds is over (the twin of LevelBoard's timer with a SparkleTimerCallback).
 */
class SparkleStartTimer extends org.andengine.b.b.b.b_2 {

    final TutorialBuilder owner;

    SparkleStartTimer(TutorialBuilder owner, float seconds, SparkleSprite sparkle, long frameMillis) {
        // Builds its own callback, so each timer starts exactly one sparkle. false is passed as in
        // TntAction.
        super(seconds, false, new SparkleStartCallback(sparkle, frameMillis));
        this.owner = owner;
    }
}
