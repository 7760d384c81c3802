/*
 * Reacts to the pause menu's map button: plays a click, asks the listener to open the map, then
 * stops the menu's buttons reacting.
 */
package common.View;

import common.assets.SoundManager;

/**
 * Wcisniecie przycisku.
 */
class MapButtonListener implements org.andengine.c.f.e
{
	final GameMenuScene owner;
	
	MapButtonListener(GameMenuScene menu)
	{
		owner=menu;
	}
	@Override
	public void a(org.andengine.c.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		SoundManager.getInstance(owner.activity).playClickSound();
		if (owner.listener != null)
		{
			owner.listener.openMap();
			owner.unregisterButtons();
		}
	}

}
