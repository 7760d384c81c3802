package common.tutorial;

/**
 * Empties the falling letter's timer frame, then waits, before each sweep.
 */
class ClipPauseModifier extends TimerResetModifier {

    ClipPauseModifier(TutorialBuilder owner, float duration, org.andengine.c.a.a_2 frame) {
        // Adds nothing to TimerResetModifier; the frame given here is its clip.
        super(owner, duration, frame);
    }
}
