package common.View;

import org.andengine.c.c_2;

/**
 * Grows one child of the time shop in. When the last child has grown, the buttons take taps.
 */
class ChildGrowModifier extends org.andengine.c.b.r {
    final TimeShopView owner;
    final int index;
    final int count;

    ChildGrowModifier(TimeShopView owner, float duration, float from, float to, org.andengine.e.g.a.p easing, int index, int count) {
        super(duration, from, to, easing);
        this.owner = owner;
        this.index = index;
        this.count = count;
    }

    @Override
    protected void b(Object o) {
        super.b(o);
        ((c_2) o).d(true);
    }

    @Override
    protected void a(Object o) {
        super.a(o);
        // Only the last child enables the buttons: with count 4, that is index 3. Taps wait for
        // it.
        if (index == count - 1) {
            owner.enableButtons();
            owner.listener.onAllEntriesFinished();
        }
    }
}
