/*
 * Bridges the untyped callbacks a and b to typed handlers. a casts the target to c_2 and calls
 * onEndEntity, which asks TimeShopView to showPrompt. b reaches onStartEntity, which does nothing.
 */
package common.View;

import org.andengine.c.c_2;

class OpenFinishedListener implements org.andengine.e.g.i {
    final TimeShopView menu;

    OpenFinishedListener(TimeShopView menu) {
        this.menu = menu;
    }

    @Override
    public void a(org.andengine.e.g.f modifier, Object target) {
        onEndEntity(modifier, (c_2) target);
    }

    public void onStartEntity(org.andengine.e.g.f modifier, c_2 target) {
    }

    @Override
    public void b(org.andengine.e.g.f modifier, Object target) {
        onStartEntity(modifier, (c_2) target);
    }

    public void onEndEntity(org.andengine.e.g.f modifier, c_2 target) {
        menu.showPrompt();
    }
}
