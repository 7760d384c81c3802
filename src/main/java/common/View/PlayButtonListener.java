/*
 * Reacts to the stage menu's play button: plays a click, then starts or restarts a level and
 * refreshes the layout.
 */
package common.View;

import common.assets.SoundManager;
import common.game.InfoChecker;

/**
 * Wcisniecie przycisku.
 */
class PlayButtonListener implements org.andengine.c.f.e
{
	final StageMenu owner;
	
	PlayButtonListener(StageMenu menu)
	{
		owner=menu;
	}
	
	
	@Override
	public void a(org.andengine.c.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		SoundManager.getInstance(owner.activity).playClickSound();
		if (owner.menuListener != null)
		{
			// InfoChecker enabled means restart; otherwise level 0 starts.
			if (InfoChecker.isEnabled(owner.activity))
				owner.menuListener.restartLevel();
			else 
				owner.menuListener.startLevel(0);
			owner.refreshLayout();
		}
	}

}
