package common.View;

import org.andengine.c.c_2;

/**
 * Fades the time shop's backdrop out. On finish the backdrop is marked shown and the listener told.
 */
class BackdropFadeOutModifier extends org.andengine.c.b.a_2 {
    final TimeShopView owner;

    BackdropFadeOutModifier(TimeShopView owner, float duration, float from, float to, org.andengine.e.g.a.p easing) {
        super(duration, from, to, easing);
        this.owner = owner;
    }

    @Override
    protected void a(Object o) {
        super.a(o);
        ((c_2) o).d(true);
        // The listener is told only after the fade has finished and the target's d(true) call.
        owner.listener.onBackdropExitFinished();
    }
}
