/*
 * Per-child animation created by runIntroAnimation. Its b hook runs the base b and then calls
 * d(true), and its a hook runs the base a.
 */
package common.View.shop;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class WaveAnimation extends r {

	final StarsShopScene screen;
	final int index;
	final int count;

	WaveAnimation(StarsShopScene stars_shop_screen, float pDuration,
			float pFromValue, float pToValue, p pEaseFunction, int index, int count) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
		screen = stars_shop_screen;
		this.index = index;
		this.count = count;
	}

	protected void onWaveStarted(c_2 currentChild) {
		super.b(currentChild);
		currentChild.d(true);
	}

	@Override
	protected void b(Object currentChild) {
		onWaveStarted((c_2) currentChild);
	}

	protected void onWaveEnd(c_2 currentChild) {
		super.a(currentChild);
		// Only the child at the last index acts here, because with equal durations and growing
		// delays it ends last. It then attaches the buttons and reports onIntroFinished.
		if (index == count - 1) {
			screen.attachAllButtons();
			screen.listener.onIntroFinished();
		}
	}

	@Override
	protected void a(Object currentChild) {
		onWaveEnd((c_2) currentChild);
	}
}
