package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * An obstacle leaves a word's points as they are: a dead end never joins a word, since its
 * touch listener does not select it.
 */
class DeadEndLetterListener implements LetterListener {

    final LevelBoard owner;

    DeadEndLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // Points pass through unchanged: a 7-point word stays at 7.
        return points;
    }
}
