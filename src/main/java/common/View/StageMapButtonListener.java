/*
 * Reacts to the stage menu's map button: plays a click and, only with a menu listener set, opens
 * the map and refreshes the layout.
 */
package common.View;

import common.assets.SoundManager;

/**
 * Wcisniecie przycisku.
 */
class StageMapButtonListener implements org.andengine.c.f.e
{
	final StageMenu owner;
	
	StageMapButtonListener(StageMenu menu)
	{
		owner=menu;
	}
	

	@Override
	public void a(org.andengine.c.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		SoundManager.getInstance(owner.activity).playClickSound();
		if (owner.menuListener != null)
		{
			owner.menuListener.openMap();
			owner.refreshLayout();
		}
	}
}
