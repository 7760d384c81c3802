package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator przemieszczania obiektow po ekranie.
 * Ticks are forwarded to the owner, which places the item using the second value only.
 */
class SlideModifier extends org.andengine.c.b.t
{
	final StageMenu owner;
	
	SlideModifier(StageMenu menu, float pDuration, float pFromX, float pToX, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromX, pToX, easeFunction);
    	owner=menu;
	}
	
	@Override()
	protected void a(Object target, float pPositionX) 
	{
		onStartMove((c_2)target, pPositionX);
	}
	
	@Override()
	protected void a(Object target, float pPositionX, float pPositionY) 
	{
		applyMove((c_2)target, pPositionX, pPositionY);
	}
	
	protected void onStartMove	(c_2 sprite, float duration)
	{
		
	}
	
	protected void applyMove(c_2 sprite, float x, float y)
	{
		// The first value is ignored.
		owner.moveSprite((org.andengine.c.f.j)sprite, y);
	}
}
