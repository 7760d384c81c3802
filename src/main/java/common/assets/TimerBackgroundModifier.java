package common.assets;

/**
 * Shows a letter's hidden timer part and fades it in.
 */
class TimerBackgroundModifier extends org.andengine.c.b.a_2 {

    final LevelBoard owner;

    TimerBackgroundModifier(LevelBoard owner, float duration) {
        // Runs from 0 to 1 over the given duration, the fade-in.
        super(duration, 0, 1);
        this.owner = owner;
    }

    @Override
    protected void b(Object item) {
        ((org.andengine.c.c_2) item).d(true);
    }
}
