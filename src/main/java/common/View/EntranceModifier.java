package common.View;

import org.andengine.c.c_2;

/**
 * TimeShopView entrance modifier. It marks the node with d(true) when it finishes.
 */
class EntranceModifier extends org.andengine.c.b.r {
    final TimeShopView menu;

    EntranceModifier(TimeShopView menu, float duration, float fromX, float toX, org.andengine.e.g.a.p easing) {
        super(duration, fromX, toX, easing);
        this.menu = menu;
    }

    protected void onEntranceEnd(c_2 node) {
        super.b(node);
        node.d(true);
    }

    @Override
    protected void b(Object o) {
        onEntranceEnd((c_2) o);
    }
}
