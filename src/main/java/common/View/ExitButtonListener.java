/*
 * Reacts to the pause menu's next button by playing a click and closing the menu.
 */
package common.View;

import common.assets.SoundManager;

/**
 * Wcisniecie przycisku.
 */
class ExitButtonListener implements org.andengine.c.f.e
{
	final GameMenuScene owner;
	
	ExitButtonListener(GameMenuScene menu)
	{
		owner=menu;
	}

	@Override
	public void a(org.andengine.c.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		SoundManager.getInstance(owner.activity).playClickSound();
		// Without a listener the tap only plays the sound.
		if (owner.listener != null)
		{
			owner.unregisterButtons();
			owner.setMenuVisible(false);
		}
	}

}
