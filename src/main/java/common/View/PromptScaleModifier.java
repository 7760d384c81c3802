package common.View;

import org.andengine.c.c_2;

/**
 * Scales the time shop's prompt in; it shows the node (d(true)) when it starts.
 */
class PromptScaleModifier extends org.andengine.c.b.r {
    final TimeShopView menu;

    PromptScaleModifier(TimeShopView menu, float duration, float fromX, float toX, org.andengine.e.g.a.p easing) {
        super(duration, fromX, toX, easing);
        this.menu = menu;
    }

    protected void onScaleStart(c_2 node) {
        // The superclass start hook runs before d(true).
        super.b(node);
        node.d(true);
    }

    @Override
    protected void b(Object o) {
        onScaleStart((c_2) o);
    }
}
