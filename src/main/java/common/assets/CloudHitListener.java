package common.assets;

import common.View.CellType;
import common.View.LetterSprite;

/**
 * When a cloud's countdown ends the cloud is gone: the sparkles (children 6) and the timer
 * (children 1 and 4) go, and the letter is normal and can be tapped again.
 */
class CloudHitListener implements org.andengine.b.b.b.a_2 {

    final LevelBoard owner;
    final LetterSprite letter;
    final org.andengine.c.d.e scene;

    CloudHitListener(LevelBoard owner, LetterSprite letter, org.andengine.c.d.e scene) {
        this.owner = owner;
        this.letter = letter;
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        letter.b(timer);
        // Loops because a cloud may carry several sparkles tagged 6.
        while (letter.e(6) != null) {
            letter.e(6).V();
        }
        // Children 1 and 4 are removed without null checks, so both must be present.
        letter.e(1).V();
        letter.e(4).V();
        letter.setBonusAction(null);
        letter.setBehavior(CellType.Normal);
        // Registering the touch area again makes the letter tappable.
        scene.a((org.andengine.c.d.d) letter);
        owner.refreshDepths();
    }
}
