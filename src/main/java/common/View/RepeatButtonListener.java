/*
 * Reacts to the pause menu's repeat button: plays a click, then restarts or starts a level and
 * disables the menu buttons.
 */
package common.View;

import common.assets.SoundManager;
import common.game.InfoChecker;

/**
 * Wcisniecie przycisku.
 */
class RepeatButtonListener implements org.andengine.c.f.e
{
	final GameMenuScene owner;
	
	RepeatButtonListener(GameMenuScene menu)
	{
		owner=menu;
	}

	@Override
	public void a(org.andengine.c.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		SoundManager.getInstance(owner.activity).playClickSound();
		if (owner.listener != null)
		{
			// Restart when InfoChecker is enabled, otherwise start level 0.
			if (InfoChecker.isEnabled(owner.activity))
				owner.listener.restartLevel();
			else 
				owner.listener.startLevel(0);
			owner.unregisterButtons();
		}
	}

}
