/*
 * Moves its item from (fromX, fromY) to (toX, toY) with the given ease, then passes the stored
 * letter to the callback.
 */
package common.assets;

import common.View.LetterSprite;

/**
 * Moves a special letter's icon back to its corner, then ends the entrance through the callback.
 */
class BonusMoveModifier extends org.andengine.c.b.l {

    final LevelBoard owner;
    final LetterSprite letter;
    final org.andengine.c.c_2 container;
    final org.andengine.c.c_2 icon;
    final BonusAnimationListener callback;

    BonusMoveModifier(LevelBoard owner, float duration, float fromX, float fromY, float toX, float toY,
                      org.andengine.e.g.a.p ease, LetterSprite letter, org.andengine.c.c_2 container,
                      org.andengine.c.c_2 icon, BonusAnimationListener callback) {
        super(duration, fromX, fromY, toX, toY, ease);
        this.owner = owner;
        this.letter = letter;
        this.container = container;
        this.icon = icon;
        this.callback = callback;
    }

    /**
     * The finished item is not used here: the callback gets the letter given at construction, and
     * BonusAnimationCallback then starts that letter's countdown and timer.
     */
    @Override
    protected void a(Object item) {
        callback.onAnimationFinished(letter);
    }
}
