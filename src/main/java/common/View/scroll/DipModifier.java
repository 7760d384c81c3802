/*
 * A subclass of r built from a duration, start and end values and an easing function; its
 * a(Object) hook casts the item to c_2 and passes it to super.a, and playFinalAnimation runs it
 * before an ExpandModifier.
 */
package common.View.scroll;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class DipModifier extends r {

	final RewardScroll owner;
	DipModifier(RewardScroll reference, float pDuration, float pFromValue, float pToValue, p easingFunction) {
		super(pDuration, pFromValue, pToValue, easingFunction);
		owner = reference;
	}

	
	 @Override
	    protected void a(Object pItem)
	    {
	            onDipFinished((c_2)pItem);
	    }

	    protected void onDipFinished(c_2 pItem) {
	    	
	    	super.a(pItem);
	    	
	    }
	   
	
	
}
