package common.View;

import org.andengine.c.c_2;

/**
 * Animacja pojawiania sie sprita.
 * The item is hidden until the base start hook has run.
 */
class ShowSpriteModifier extends org.andengine.c.b.a_2
{
	final StageMenu owner;

	/**
	 * Inicjalizacja. 
	 */
	ShowSpriteModifier(StageMenu menu, float pDuration, float pFromIntensity, float pToIntensity, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromIntensity, pToIntensity, easeFunction);
    	owner=menu;
    }
	
	/**
	 * Pojawienie sie sprita.
	 * @param pItem sprite
	 */
	protected void showSprite(c_2 pItem)
	{
		super.b(pItem);
		// Made visible on start so the first tick is already drawn.
		pItem.d(true);
	}
	
	@Override()
	protected void b(Object pItem) 
	{
		showSprite((c_2)pItem);
	}

}
