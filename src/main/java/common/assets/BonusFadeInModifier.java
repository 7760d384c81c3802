package common.assets;

/**
 * Fades a bonus letter's value digits in, then out again over the same time.
 */
class BonusFadeInModifier extends org.andengine.c.b.a_2 {

    final LevelBoard owner;

    BonusFadeInModifier(LevelBoard owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
        super(duration, from, to, ease);
        this.owner = owner;
    }

    /**
     * On finish the item fades from 1 back to 0 over half of animDelay.
     */
    @Override
    protected void a(Object item) {
        ((org.andengine.c.c_2) item).a(new org.andengine.c.b.a_2(owner.animDelay / 2, 1, 0));
    }
}
