/*
 * Click handler: plays the click sound, logs a settings-view event, passes the settings scene to
 * owner.a() only while its H() is false, then plays its entrance animation.
 */
package common.View;

import common.assets.SoundManager;
import common.assets.analytics.EventTracker;

class SettingsClickListener implements org.andengine.c.f.e {
	final GameScene owner;
	
	SettingsClickListener(GameScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.c.f.d button, float pX,	float pY) {
		SoundManager.getInstance(owner.activity).playClickSound();
		
        new EventTracker(owner.activity).logEvent("SettingsView", "DisplayView");

		
		if (!owner.settingsScene.H())
			owner.a(owner.settingsScene);
		owner.settingsScene.playEntranceAnimation();
	}
	
}
