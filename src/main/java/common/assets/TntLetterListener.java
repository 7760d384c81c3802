package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * An obstacle leaves a word's points as they are: a TNT letter used in a word is defused.
 */
class TntLetterListener implements LetterListener {

    final LevelBoard owner;

    TntLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // Points come back unchanged, so a TNT letter neither adds to nor takes from the word.
        return points;
    }
}
