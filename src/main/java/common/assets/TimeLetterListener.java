package common.assets;

import common.View.LetterSprite;
import common.assets.listener.LetterListener;

/**
 * A time letter used in a word adds the level's time bonus, in seconds, to the time left.
 */
class TimeLetterListener implements LetterListener {

    final LevelBoard owner;

    TimeLetterListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public int onLetterUsed(LetterSprite letter, int points) {
        game.model.GameState state = owner.level.getState();
        // The bonus has no cap, so the time can go past LEVEL_SECONDS.
        state.setTime(state.getTime() + owner.valueForLevel(owner.timeBonusValues));
        return points;
    }
}
