package common.View;

/**
 * Forwards a button press to the help popup of TimeShopView.
 */
class MenuButtonListener implements org.andengine.c.f.e {
    final TimeShopView menu;

    MenuButtonListener(TimeShopView menu) {
        this.menu = menu;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        menu.showHelpPopup();
    }
}
