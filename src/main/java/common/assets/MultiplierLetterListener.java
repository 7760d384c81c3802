package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A multiplier letter used in a word multiplies the word's points by the level's multiplier.
 */
class MultiplierLetterListener implements LetterListener {

    final LevelBoard owner;

    MultiplierLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // It multiplies the running total, so point bonuses of letters selected before it are
        // multiplied too.
        return points * owner.valueForLevel(owner.multiplierBonusValues);
    }
}
