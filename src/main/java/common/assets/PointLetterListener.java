package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A point letter used in a word adds the level's points bonus to the word.
 */
class PointLetterListener implements LetterListener {

    final LevelBoard owner;

    PointLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // The bonus is added once per point letter in the word, at that letter's place in the
        // selection order.
        return points + owner.valueForLevel(owner.pointsBonusValues);
    }
}
