package common.assets;

import common.View.CellType;
import common.View.LetterSprite;

/**
 * When a bonus letter's countdown ends, the letter turns back to a normal one: its timer and
 * icon (children 1, 3 and 4), listener and tint go.
 */
class BonusFinishedListener implements org.andengine.b.b.b.a_2 {

    final LevelBoard owner;
    final LetterSprite letter;

    BonusFinishedListener(LevelBoard owner, LetterSprite letter) {
        this.owner = owner;
        this.letter = letter;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        // The timer is unregistered first, so it does not fire again on the plain letter.
        letter.b(timer);
        for (int tag : new int[] {1, 3, 4}) {
            if (letter.e(tag) != null) {
                letter.e(tag).V();
            }
        }
        letter.setBonusAction(null);
        letter.setLetterListener(null);
        letter.setBehavior(CellType.Normal);
        letter.a(org.andengine.e.a.c.a_2.a);
        // Depths are refreshed last, after the children and behaviour have changed.
        owner.refreshDepths();
    }
}
