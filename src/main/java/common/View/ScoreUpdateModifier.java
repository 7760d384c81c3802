package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator pojawiania sie warstwy; po zakonczeniu powiadamia kontroler.
 */
class ScoreUpdateModifier extends org.andengine.c.b.a_2
{
	final GameMenuScene owner;

	/**
	 * Inicjalizacja.
	 */
	ScoreUpdateModifier(GameMenuScene la,float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromValue, pToValue, easeFunction);
    	owner=la;
    }
	
	/**
	 * Pojawienie sie sprita.
	 * @param pItem sprite
	 */
	protected void showAndRegister(c_2 pItem)
	{
		super.b(pItem);
		// The controller is told before the layer becomes visible; it runs when the fade starts.
		owner.controller.onMenuFadedIn(owner);
		pItem.d(true);
	}
	
	@Override()
	protected void b(Object pItem) 
	{
		showAndRegister((c_2)pItem);
	}
}
