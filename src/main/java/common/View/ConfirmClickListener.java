package common.View;

/**
 * The time shop's yes button: opens the star market.
 */
class ConfirmClickListener implements org.andengine.c.f.e {
    final TimeShopView menu;

    ConfirmClickListener(TimeShopView menu) {
        this.menu = menu;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // No click sound here, unlike the close button.
        menu.showMarket();
    }
}
