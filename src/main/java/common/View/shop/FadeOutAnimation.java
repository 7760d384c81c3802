/*
 * Backdrop animation that runOutroAnimation starts. When the base class calls b on the entity, it
 * runs the base b, calls d(true) on the entity and tells the scene's listener onOutroStarted.
 */
package common.View.shop;

import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class FadeOutAnimation extends org.andengine.c.b.a_2 {

	final StarsShopScene screen;

	FadeOutAnimation(StarsShopScene stars_shop_screen, float pDuration,
			float pFromValue, float pToValue, p pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
		screen = stars_shop_screen;
	}

	protected void onFadeOutStarted(c_2 currentChild) {
		super.b(currentChild);
		currentChild.d(true);
		this.screen.listener.onOutroStarted();
	}

	@Override
	protected void b(Object currentChild) {
		onFadeOutStarted((c_2) currentChild);
	}
}
