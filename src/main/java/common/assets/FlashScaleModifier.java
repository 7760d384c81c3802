package common.assets;

/**
 * Flashes an obstacle's hidden overlay in: it shows it when it starts.
 */
class FlashScaleModifier extends org.andengine.c.b.r {

    final LevelBoard owner;

    FlashScaleModifier(LevelBoard owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
        super(duration, from, to, ease);
        this.owner = owner;
    }

    /**
     * Visibility is set at the start only; it is not hidden again at the end.
     */
    @Override
    protected void b(Object item) {
        ((org.andengine.c.c_2) item).d(true);
    }
}
