package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A pistol letter used in a word grants the gun power-up the level saves.
 */
class PistolLetterListener implements LetterListener {

    final LevelBoard owner;

    PistolLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // The word's points stay unchanged. The flag lives in the level state and is saved with
        // it.
        owner.level.getState().setGunState(true);
        return points;
    }
}
