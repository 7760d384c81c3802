/*
 * Click handler that plays the click sound and asks the owner's stage menu to open the last stage.
 */
package common.View;

import common.assets.SoundManager;

class StartButtonListener implements org.andengine.c.f.e {
	final GameScene owner;
	
	StartButtonListener(GameScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.c.f.d button, float pX,	float pY) {
		SoundManager.getInstance(owner.activity).playClickSound();
		owner.stageMenu.openLastStage();
	}
}
