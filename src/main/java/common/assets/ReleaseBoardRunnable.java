package common.assets;

import java.util.List;

/**
 * Detaches the old board's tiles on the update thread.
 */
class ReleaseBoardRunnable implements Runnable {

    final LevelBoard owner;
    final List oldSprites;

    ReleaseBoardRunnable(LevelBoard owner, List oldSprites) {
        this.owner = owner;
        this.oldSprites = oldSprites;
    }

    @Override
    public void run() {
        // Every element must be an entity, since any other type throws ClassCastException here.
        for (Object sprite : oldSprites) {
            ((org.andengine.c.c_2) sprite).V();
        }
    }
}
