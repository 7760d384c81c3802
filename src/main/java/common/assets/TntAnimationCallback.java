package common.assets;

import common.View.LetterSprite;
import common.game.LetterOwner;
import common.game.TntAction;

import java.util.ArrayList;

/**
 * After a TNT letter's entrance, lights its fuse: a countdown of the letter's saved duration, or
 * 10 seconds. When the fuse burns out the bomb explodes: its nine blast sprites (the blast sheet's
 * frames, from createTntSprite) show and play once, and then its tile and every tile next to it,
 * obstacles included, get new letters.
 */
class TntAnimationCallback implements BonusAnimationListener, org.andengine.b.b.b.a_2, org.andengine.c.f.b_2 {

    final LevelBoard owner;
    private LetterSprite letter;

    TntAnimationCallback(LevelBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationFinished(LetterSprite tnt) {
        letter = tnt;
        TntAction fuse = new TntAction(0.1f, this);
        // A restored TNT keeps its saved fuse. At 0 it gets the 10-second default.
        if (tnt.getDuration() > 0) {
            fuse.setDuration(tnt.getDuration());
        }
        // Stored on the letter so save() can write the fuse's time left.
        tnt.setBonusAction(fuse);
        tnt.a(fuse);
        owner.startTimer(tnt, owner.animDelay / 2);
    }

    /**
     * The fuse has burnt out: the blast sprites show and play their frames together, 50 ms each,
     * as the stage 4 hint's bomb does; the first one's end explodes the bomb.
     */
    @Override
    public void a(org.andengine.b.b.b.b_2 timer) {
        letter.b(timer);
        org.andengine.opengl.c.c.f blast = ResourceManager.getInstance(owner.context).getBlastSheet();
        org.andengine.c.f.b_2 explosion = this;
        for (int i = 0; i < letter.U(); i++) {
            org.andengine.c.c_2 child = letter.f(i);
            // Only children drawn from the blast sheet play. The letter's other children stay as
            // they are.
            if (child instanceof org.andengine.c.f.a_2 && ((org.andengine.c.f.a_2) child).C() == blast) {
                child.d(true);
                ((org.andengine.c.f.a_2) child).a(50L, explosion);
                // Only the first blast gets the listener, so the tiles are replaced once, not nine
                // times.
                explosion = null;
            }
        }
    }

    @Override
    public void onAnimationStarted(org.andengine.c.f.a_2 sprite) {
    }

    /** The blast is over: the bomb's tile and the tiles around it get new letters. */
    @Override
    public void onAnimationFinished(org.andengine.c.f.a_2 sprite) {
        LetterOwner at = letter.getOwner();
        // Works on a copy, because replaceLetter changes the list. A corner bomb replaces 4 tiles,
        // an edge bomb 6 and any other 9.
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
