package common.assets.listener;

import common.View.LetterSprite;

/**
 * A special letter's effect when the letter is used in an accepted word.
 */
public interface LetterListener {

    /**
     * Called for each letter of the word that has a listener, after the letters' values are
     * summed; returns the word's points after this letter's effect.
     */
    int onLetterUsed(LetterSprite letter, int points);
}
