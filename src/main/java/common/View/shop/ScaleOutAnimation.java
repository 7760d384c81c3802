/*
 * Inner-scene animation that runOutroAnimation starts, going from scene.P() to 0 over 0.5 s. Its a
 * hook runs the base a and then tells the listener onOutroFinished.
 */
package common.View.shop;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class ScaleOutAnimation extends r {

	final StarsShopScene screen;

	ScaleOutAnimation(StarsShopScene stars_shop_screen, float pDuration,
			float pFromValue, float pToValue, p pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
		screen = stars_shop_screen;
	}

	@Override
	protected void a(Object currentChild) {
		onScaleOutFinished((c_2) currentChild);
	}

	protected void onScaleOutFinished(c_2 currentChild) {
		super.a(currentChild);
		this.screen.listener.onOutroFinished();
	}
}
