package common.View;

import common.assets.SoundManager;

/**
 * The time shop's close button (the star market's is common.View.shop.CloseClickListener).
 */
class CloseClickListener implements org.andengine.c.f.e {
    final TimeShopView owner;

    CloseClickListener(TimeShopView owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.activity).playClickSound();
        owner.animateOut();
        // Buttons are disabled as the exit starts, not when it ends.
        owner.disableButtons();
    }
}
