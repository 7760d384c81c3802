package common.View;

import org.andengine.c.c_2;

/**
 * Zadanie wykonywane na wskazanym obiekcie.
 */
class SpriteStartRunnable implements Runnable
{	
	/**
	 * Holds the item to start; owner is kept but unused by run.
	 */
	final ButtonClickAction owner;
	final c_2 sprite;
	
	SpriteStartRunnable(ButtonClickAction la, c_2 pSp)
	{
		owner=la;
		sprite=pSp;
	}
	
	@Override()
	public void run() 
	{
		sprite.V();
	}
}
