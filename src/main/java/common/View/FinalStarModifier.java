package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator, ktory po ostatnim elemencie odswieza widok.
 */
class FinalStarModifier extends org.andengine.c.b.r
{
    final StageMenu owner; 
    /**
     * index and count identify this item's place in a batch; only the last one triggers the view
     * refresh.
     */
    final int index;
    final float count;
    
    FinalStarModifier(StageMenu menu, float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction, int sprIndex, float sprCount)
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
	 * Rozpoczecie modyfikatora.
	 * @param target aktualny sprite
	 */
	protected void startStep(c_2 target) 
	{
		super.b(target);
	}
	
	@Override
	protected void b(Object pItem) 
	{
		startStep((c_2)pItem);
	}
	
	/**
	 * Koniec modyfikatora; dla ostatniego elementu odswieza widok.
	 */
	protected void finishLastStep(c_2 target) 
	{
		super.a(target);
		// count is a float, so index is widened; with count 5 only index 4 matches, and a count of
		// 0 matches no index.
		if (index == count-1)
		{
			owner.refreshStarCount();
			owner.enableMenuButtons();
		}
	}

}
