package common.assets;

import common.View.LetterSprite;

/**
 * Called by BonusMoveModifier when a special letter's entrance animation ends.
 */
interface BonusAnimationListener {

    /**
     * Receives the letter the modifier was built for, not the moving icon.
     */
    void onAnimationFinished(LetterSprite letter);
}
