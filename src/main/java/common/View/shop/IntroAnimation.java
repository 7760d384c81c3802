/*
 * Backdrop animation that runIntroAnimation starts, going from S() to 0.75 over 1 s. Its b hook
 * runs the base b, reports onIntroStarted to the scene's listener, then calls d(true).
 */
package common.View.shop;

import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class IntroAnimation extends org.andengine.c.b.a_2 {

	final StarsShopScene screen;

	IntroAnimation(StarsShopScene stars_shop_screen, float pDuration,
			float pFromValue, float pToValue, p pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
		screen = stars_shop_screen;
	}

	protected void onFadeInStarted(c_2 currentChild) {
		super.b(currentChild);
		screen.listener.onIntroStarted();
		currentChild.d(true);
	}

	@Override
	protected void b(Object currentChild) {
		onFadeInStarted((c_2) currentChild);
	}
}
