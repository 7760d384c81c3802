package common.assets;

import common.View.LetterSprite;
import common.assets.listener.ITouchListener;

/**
 * Adds a tapped tile to the level's selection, or takes it out, and tells the board listener.
 */
class DefaultTouchListener implements ITouchListener {

    final LevelBoard owner;

    DefaultTouchListener(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(LetterSprite letter, float x, float y) {
        // Appending keeps the selection in tap order.
        owner.level.getSelected().add(letter);
        owner.notifyListener();
    }

    @Override
    public void onDeselected(LetterSprite letter, float x, float y) {
        // Removal takes the tile out wherever it sits in the list, not only when it was the last
        // tapped.
        owner.level.getSelected().remove(letter);
        owner.notifyListener();
    }
}
