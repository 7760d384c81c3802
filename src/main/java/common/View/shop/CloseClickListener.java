/*
 * Handles taps on the close button: it plays the click sound, starts the shop's outro, then
 * detaches every button so none stays registered while the shop animates away.
 */
package common.View.shop;

import common.assets.SoundManager;

class CloseClickListener implements org.andengine.c.f.e {

	final StarsShopScene screen;

	CloseClickListener(StarsShopScene stars_shop_screen) {
		screen = stars_shop_screen;
	}

	@Override
	public void a(org.andengine.c.f.d pButton,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		SoundManager.getInstance(screen.activity).playClickSound();
		screen.runOutroAnimation();
		screen.detachAllButtons();
	}
}
