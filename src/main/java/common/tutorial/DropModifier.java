/*
 * Gives BombTimerModifier an immutable empty letter list from Collections.emptyList, and keeps the
 * time cloud's timer frame.
 */
package common.tutorial;

import java.util.Collections;

/**
 * Sweeps the time cloud's timer frame.
 */
class DropModifier extends BombTimerModifier {

    final org.andengine.c.a.a_2 frame;

    DropModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.c.a.a_2 frame) {
        super(owner, duration, from, to, Collections.emptyList());
        this.frame = frame;
    }
}
