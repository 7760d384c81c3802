package common.tutorial;

import java.util.List;

/**
 * Sweeps the falling letter's timer frame; its corner sparkles show and play at the end.
 */
class ClipSweepModifier extends BombTimerModifier {

    final org.andengine.c.a.a_2 frame;

    ClipSweepModifier(TutorialBuilder owner, float duration, float from, float to, List letters,
            org.andengine.c.a.a_2 frame) {
        // The letters are the sprites handled at the start and the end of every sweep.
        super(owner, duration, from, to, letters);
        this.frame = frame;
    }
}
