/*
 * Click handler: plays the click sound, logs a market-view event, passes the market scene to
 * owner.a() only while its H() is false, then runs its intro animation.
 */
package common.View;

import common.assets.SoundManager;
import common.assets.analytics.EventTracker;

class MarketClickListener implements org.andengine.c.f.e {
	final GameScene owner;
	
	MarketClickListener(GameScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.c.f.d button, float pX,	float pY) {
		SoundManager.getInstance(owner.activity).playClickSound();
		new EventTracker(owner.activity).logEvent("MarketView", "DisplayView");

		if (!owner.marketScene.H())
			owner.a(owner.marketScene);
		owner.marketScene.runIntroAnimation();
	}
}
