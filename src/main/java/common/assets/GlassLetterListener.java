package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A glass letter used in a word grants the glass power-up the level saves.
 */
class GlassLetterListener implements LetterListener {

    final LevelBoard owner;

    GlassLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        // The word's points stay unchanged. The flag lives in the level state and is saved with
        // it.
        owner.level.getState().setGlassState(true);
        return points;
    }
}
