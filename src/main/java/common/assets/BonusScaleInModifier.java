package common.assets;

/**
 * Grows the hidden bonus icon back in; it shows the icon when it starts.
 */
class BonusScaleInModifier extends org.andengine.c.b.r {

    final LevelBoard owner;

    BonusScaleInModifier(LevelBoard owner, float duration, float from, float to) {
        super(duration, from, to);
        this.owner = owner;
    }

    /**
     * The icon is made visible as the scale starts, so it grows in from the start value.
     */
    @Override
    protected void b(Object item) {
        ((org.andengine.c.c_2) item).d(true);
    }
}
