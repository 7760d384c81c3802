package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A dictionary letter used in a word grants the dictionary power-up the level saves.
 */
class DictionaryLetterListener implements LetterListener {

    final LevelBoard owner;

    DictionaryLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // Setting the flag again when it is already true changes nothing; points are returned
        // unchanged.
        owner.level.getState().setDictionaryState(true);
        return points;
    }
}
