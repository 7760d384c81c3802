package common.assets;

import common.View.LetterSprite;
import common.assets.listener.ITouchListener;

/**
 * Dead-end and spy tiles are never selected: a tap on one drops the word being built.
 */
class DeadEndTouchListener implements ITouchListener {

    final LevelBoard owner;

    DeadEndTouchListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(LetterSprite letter, float x, float y) {
        // Selected tiles are turned off before the list is cleared; in the other order none would
        // be turned off.
        owner.turnOff(owner.level.getSelected());
        owner.level.clearSelection();
        owner.notifyListener();
    }

    @Override
    public void onDeselected(LetterSprite letter, float x, float y) {
    }
}
