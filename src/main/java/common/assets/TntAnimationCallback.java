package common.assets;

import common.View.LetterSprite;
import common.game.LetterOwner;
import common.game.TntAction;

import java.util.ArrayList;

/**
 * After a TNT letter's entrance, lights its fuse: a countdown of the letter's saved duration, or
 * 10 seconds. When the fuse burns out the bomb explodes, and its tile and every tile next to it,
 * obstacles included, get new letters.
 */
class TntAnimationCallback implements BonusAnimationListener, org.andengine.b.b.b.a_2 {

    final LevelBoard owner;
    private LetterSprite letter;

    TntAnimationCallback(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationFinished(LetterSprite tnt) {
        letter = tnt;
        TntAction fuse = new TntAction(0.1f, this);
        if (tnt.getDuration() > 0) {
            fuse.setDuration(tnt.getDuration());
        }
        tnt.setBonusAction(fuse);
        tnt.a((org.andengine.b.b.c) fuse);
        owner.startTimer(tnt, owner.animDelay / 2);
    }

    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        letter.b(timer);
        LetterOwner at = letter.getOwner();
        for (LetterSprite near : new ArrayList<LetterSprite>(owner.level.getLetterSprites())) {
            if (Math.abs(near.getOwner().getRow() - at.getRow()) <= 1
                    && Math.abs(near.getOwner().getCol() - at.getCol()) <= 1) {
                owner.level.replaceLetter(owner, near);
            }
        }
        owner.refreshDepths();
        owner.notifyListener();
    }
}
