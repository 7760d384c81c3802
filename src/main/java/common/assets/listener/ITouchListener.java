package common.assets.listener;

import common.View.LetterSprite;

/**
 * Told by a board tile's click listener when a tap selects or deselects the tile.
 */
public interface ITouchListener {

    /**
     * Both calls carry the letter and the tap's x and y.
     */
    void onSelected(LetterSprite letter, float x, float y);

    void onDeselected(LetterSprite letter, float x, float y);
}
