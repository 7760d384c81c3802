package common.View;

import org.andengine.c.c_2;

/**
 * Fades the time shop's backdrop in. On start it tells the listener, then shows the backdrop.
 */
class BackdropFadeInModifier extends org.andengine.c.b.a_2 {
    final TimeShopView owner;

    BackdropFadeInModifier(TimeShopView owner, float duration, float from, float to, org.andengine.e.g.a.p easing) {
        super(duration, from, to, easing);
        this.owner = owner;
    }

    @Override
    protected void b(Object o) {
        super.b(o);
        // The listener is told as the fade starts, before the target's d(true) call.
        owner.listener.onEntryStarted();
        ((c_2) o).d(true);
    }
}
