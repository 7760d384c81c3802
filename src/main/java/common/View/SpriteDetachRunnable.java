package common.View;

import org.andengine.c.c_2;

/**
 * Zadanie wykonywane na wskazanym obiekcie.
 * Holds the item to detach; owner is kept but unused by run.
 */
class SpriteDetachRunnable implements Runnable
{	
	final StageMenu owner;
	final c_2 sprite;
	
	SpriteDetachRunnable(StageMenu menu, c_2 pSp)
	{
		owner=menu;
		sprite=pSp;
	}
	
	@Override()
	public void run() 
	{
		// Detaches the held sprite from its parent; StageMenu passes itself here.
		sprite.V();
	}
}
