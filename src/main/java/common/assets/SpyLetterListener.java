package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * An obstacle leaves a word's points as they are: a spy never joins a word, since its
 * touch listener does not select it.
 */
class SpyLetterListener implements LetterListener {

    final LevelBoard owner;

    SpyLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // Returns the points unchanged: a spy never joins a word.
        return points;
    }
}
