package common.assets;

import common.View.LetterSprite;

/**
 * Each time a crack letter's countdown ends the crack (child 6) grows a frame and the countdown
 * runs again; after the last of the three frames the letter breaks and its tile gets a new one.
 */
class CrackHitListener implements org.andengine.b.b.b.a_2 {

    final LevelBoard owner;
    final LetterSprite letter;

    CrackHitListener(LevelBoard owner, LetterSprite letter) {
        this.owner = owner;
        this.letter = letter;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        org.andengine.c.f.j crack = (org.andengine.c.f.j) letter.e(6);
        // Frames 0 and 1 advance to 1 and 2; at frame 2 the letter breaks.
        if (crack.aH() < 2) {
            crack.b(crack.aH() + 1);
            // Resetting the timer and its icon (child 1) lets the same countdown run again.
            timer.reset();
            letter.e(1).ab();
            letter.e(1).q(1);
            owner.startTimer(letter, owner.animDelay / 2);
        } else {
            owner.level.replaceLetter(owner, letter);
            owner.refreshDepths();
            owner.notifyListener();
        }
    }
}
