package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator, ktory po ostatnim elemencie porzadkuje i odswieza widok.
 */
class FinishStarsModifier extends org.andengine.c.b.r
{
    final StageMenu owner; 
    /**
     * index and count identify this item's place in a batch; only the last one tidies the view.
     */
    final int index;
    final float count;
    
    FinishStarsModifier(StageMenu menu, float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction, int sprIndex, float sprCount)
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
	 * Koniec modyfikatora; dla ostatniego elementu porzadkuje widok.
	 */
	protected void finishLastStep(c_2 target) 
	{
		super.a(target);
		// With count 3 only index 2 matches; the order hides sprites and resets counters before
		// refreshing the count and enabling buttons.
		if (index == count-1)
		{
			owner.hideStarSprites();
			owner.resetStarCounters();
			owner.refreshStarCount();
			owner.enableMenuButtons();
		}
	}

}
