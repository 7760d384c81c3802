package common.View;

import org.andengine.c.c_2;

/**
 * Zmiana wielkosci animowanych spritow.
 * Same as SlideModifier, but the item is enlarged when it starts, so every run begins from
 * scale 1.8.
 */
class ScaleUpModifier extends org.andengine.c.b.t
{	
	final StageMenu owner;
	
	ScaleUpModifier(StageMenu menu, float pDuration, float pFromValue, float pToValue, org.andengine.e.g.a.p easeFunction)
    {
    	super(pDuration, pFromValue, pToValue, easeFunction);
    	owner=menu;
	}
	
	
	@Override
	protected void a(Object target, float pPositionX) 
	{
		onStartMove((c_2)target, pPositionX);
	}

	/**
	 * Zwiekszenie wielkosci sprita przed animacja.
	 * @param sprite sprite do zwiekszenia
	 */
	protected void enlargeSprite(c_2 sprite)
	{
		super.b(sprite);
		// Applied after the base start hook so the base cannot overwrite it.
		sprite.q(1.8f);
	}

	@Override
	protected void a(Object target, float pPositionX, float pPositionY) 
	{
		applyMove((c_2)target, pPositionX, pPositionY);
	}
	
	protected void onStartMove	(c_2 sprite, float duration)
	{
		
	}
	
	protected void applyMove(c_2 sprite, float x, float y)
	{
		// Only the second interpolated value is used as the move target.
		owner.moveSprite((org.andengine.c.f.j)sprite, y);
	}

	@Override()
	protected void b(Object pItem) 
	{
		enlargeSprite((c_2)pItem);
	}
}
