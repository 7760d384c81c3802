package common.View;

/**
 * Shrinks the time shop's prompt; at its end the prompt asks again for the time, and the prompt
 * grows back.
 */
class CloseLabelModifier extends org.andengine.c.b.r {
    final TimeShopView owner;
    final org.andengine.c.g.b_2 label;

    CloseLabelModifier(TimeShopView owner, float duration, float from, float to, org.andengine.e.g.a.p easing, org.andengine.c.g.b_2 label) {
        super(duration, from, to, easing);
        this.owner = owner;
        this.label = label;
    }

    @Override
    protected void a(Object o) {
        super.a(o);
        // The text changes only when the shrink has ended.
        label.a("Wybierz potrzebny Ci czas");
    }
}
