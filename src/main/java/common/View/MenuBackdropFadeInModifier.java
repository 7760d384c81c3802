package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator pojawiania sie warstwy; na poczatku powiadamia kontroler.
 */
class MenuBackdropFadeInModifier extends org.andengine.c.b.a_2
{
	final GameMenuScene owner;

	/**
	 * Inicjalizacja.
	 */
	MenuBackdropFadeInModifier(GameMenuScene menu,float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromValue, pToValue, easeFunction);
    	owner=menu;
    }
	
	/**
	 * Pojawienie sie sprita.
	 * @param pItem sprite
	 */
	protected void onFadeInStarted(c_2 pItem)
	{
		// The superclass start hook runs first, then the controller, then d(true).
		super.b(pItem);
		// The controller is told before the layer becomes visible; it runs when the fade starts.
		owner.controller.onMenuFadeInStarted(owner);
		pItem.d(true);
	}
	
	@Override()
	protected void b(Object pItem) 
	{
		// The cast throws ClassCastException if the target is not a c_2.
		onFadeInStarted((c_2)pItem);
	}
}
