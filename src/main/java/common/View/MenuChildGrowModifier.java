/*
 * Grows one pause-menu child's scale, and when the run for the last child ends it turns on the
 * menu's buttons and notifies the controller.
 */
package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator skali elementow menu; po ostatnim wlacza przyciski.
 */
class MenuChildGrowModifier extends org.andengine.c.b.r
{
    final GameMenuScene owner;
    final int index;
    final int count;
    
    MenuChildGrowModifier(GameMenuScene menu, float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction, int sprIndex, int sprCount)
    {
    	super(pDuration, pFromValue, pToValue, easeFunction);
    	owner=menu;
    	index=sprIndex;
    	count=sprCount;
   	}
	
	@Override()
	protected void a(Object target) 
	{
		finishLastStep((c_2)target);
	}
	
	/**
	 * Koniec modyfikatora; dla ostatniego elementu wlacza przyciski.
	 */
	protected void finishLastStep(c_2 target) 
	{
		super.a(target);
		// Children start with rising delays and equal durations, so index count-1, e.g. 9 of 10,
		// finishes last.
		if (index == count-1)
		{
			owner.registerButtons();
			owner.controller.onMenuShown(owner);
		}
	}

}
