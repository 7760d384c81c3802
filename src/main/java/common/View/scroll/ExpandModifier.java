/*
 * Ties the owner scroll's height to the item it animates. After each super.a step it divides the
 * item's P() by this modifier's b() and passes that share of expandedHeight to owner.h. Its
 * b(Object) hook plays the swoosh sound after super.b.
 */
package common.View.scroll;

import common.assets.SoundManager;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class ExpandModifier  extends r {

	final RewardScroll owner;
	
	ExpandModifier(RewardScroll reference, float pDuration, float pFromValue, float pToValue, p easingFunction) {
		super(pDuration, pFromValue, pToValue,easingFunction);
		this.owner = reference;
	}

	 
    @Override
    protected void a(float pSecondsElapsed, Object pItem)
    {
            updateScrollHeight(pSecondsElapsed, (c_2)pItem);
    }

    protected void updateScrollHeight(float pSecondsElapsed, c_2 pItem) {
    	super.a(pSecondsElapsed, pItem);

    	// For example, P() at 0.4 and b() at 0.5 give a ratio of 0.8, so owner.h receives 320.
    	float percentage = (pItem.P()/b());
	
    	float newHeight = owner.expandedHeight*percentage;

    	owner.h(newHeight);
    }
	

    protected void onExpandStarted(c_2 pItem) {
    	
    	super.b(pItem);
    	SoundManager.getInstance(owner.context).playSwoosh();
    }

	@Override
	protected void b(Object object) {
		onExpandStarted((c_2)object);
	}
	 
}
