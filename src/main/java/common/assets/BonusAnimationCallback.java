package common.assets;

import common.View.LetterSprite;

/**
 * After a bonus letter's entrance, starts its countdown and its timer.
 */
class BonusAnimationCallback implements BonusAnimationListener {

    final LevelBoard owner;
    final LetterSprite letter;

    BonusAnimationCallback(LevelBoard owner, LetterSprite letter) {
        this.owner = owner;
        this.letter = letter;
    }

    @Override
    public void onAnimationFinished(LetterSprite bonus) {
        letter.a(letter.getBonusAction());
        // The timer gets half of animDelay; the bonus argument is ignored in favour of the held
        // letter.
        owner.startTimer(letter, owner.animDelay / 2);
    }
}
