package common.View;

/**
 * Shrinks the time shop's content away. When it ends, the prompt is dropped (the next opening
 * makes a new one) and the listener hears that the popup has closed.
 */
class SceneScaleOutModifier extends org.andengine.c.b.r {
    final TimeShopView owner;

    SceneScaleOutModifier(TimeShopView owner, float duration, float from, float to, org.andengine.e.g.a.p easing) {
        super(duration, from, to, easing);
        this.owner = owner;
    }

    @Override
    protected void a(Object o) {
        // Base completion runs first; the prompt is dropped before the listener hears that the
        // popup closed.
        super.a(o);
        owner.hideMessage();
        owner.listener.onExitFinished();
    }
}
