package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator przesuwajacy sprite.
 * Ticks are forwarded to the owning menu; the ctor args are passed to the base modifier
 * unchanged.
 */
class SlideOutModifier extends org.andengine.c.b.t
{
	final StageMenu owner;
	
	SlideOutModifier(StageMenu menu, float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromValue, pToValue, easeFunction);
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
		// Only the second interpolated value is used as the move target; the first is ignored
		// here.
		owner.moveSprite((org.andengine.c.f.j)sprite, y);
	}
}
