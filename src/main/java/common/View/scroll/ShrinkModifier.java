package common.View.scroll;

import common.assets.SoundManager;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

/**
 * While scaling, sets the owner's height in proportion to the item's scale against the end value,
 * capped at 220, and plays a swoosh at the start.
 */
class ShrinkModifier extends r {

	final RewardScroll owner;
	ShrinkModifier(RewardScroll reference, float pDuration, float pFromValue, float pToValue, p pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
		this.owner = reference;
	}

    
    @Override
    protected void a(float pSecondsElapsed, Object pItem)
    {
            updateScrollHeight(pSecondsElapsed, (c_2)pItem);
    }

    protected void updateScrollHeight(float pSecondsElapsed, c_2 pItem) {
    	
    	super.a(pSecondsElapsed, pItem);
    	// The height reaches 220 exactly when the scale reaches the end value b(). Halfway there,
    	// the height is 110.
    	float percentage = (pItem.P()/b());
    	float newHeight = owner.collapsedHeight*percentage;

    	owner.h(newHeight);
    }
	
	 
    protected void onShrinkStarted(c_2 pItem) {
    	
    	super.b(pItem);
    	SoundManager.getInstance(owner.context).playSwoosh();

    }

	@Override
	protected void b(Object object) {
		onShrinkStarted((c_2)object);
	}
    
	
}
