package common.tutorial;

import java.util.List;

/**
 * Sweeps a timer clip's width from one value to the other. The animated sprites it is given stay
 * hidden during the sweep; at its end they show and play once (the bomb's blast).
 */
class BombTimerModifier extends org.andengine.c.b.t {

    final TutorialBuilder owner;
    final List<? extends org.andengine.c.f.a_2> sprites;

    BombTimerModifier(TutorialBuilder owner, float duration, float from, float to, List<? extends org.andengine.c.f.a_2> sprites) {
        super(duration, from, to);
        this.owner = owner;
        this.sprites = sprites;
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // Runs at every start, so a repeated sweep undoes the previous end's d(true). An empty
        // list does nothing here.
        for (org.andengine.c.f.a_2 sprite : sprites) {
            sprite.d(false);
        }
    }

    /**
     * Both step overrides only hand the value to the item, which must be an org.andengine.c.c_2.
     */
    @Override
    protected void a(Object item, float value) {
        ((org.andengine.c.c_2) item).h(value);
    }

    @Override
    protected void a(Object item, float percentage, float value) {
        ((org.andengine.c.c_2) item).h(value);
    }

    @Override
    protected void a(Object item) {
        super.a(item);
        // Every sprite gets d(true) and plays at 50 ms a frame, after the base end step.
        for (org.andengine.c.f.a_2 sprite : sprites) {
            sprite.d(true);
            sprite.a(50L, null);
        }
    }
}
