package common.assets;

/**
 * The level's update handler: hands each tick's seconds to the stage.
 */
class LevelClock implements org.andengine.b.b.c {

    final GameStage owner;

    LevelClock(GameStage owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdate(float seconds) {
        // seconds is the frame's elapsed time; tick turns it into whole seconds.
        owner.tick(seconds);
    }

    @Override
    public void reset() {
    }
}
