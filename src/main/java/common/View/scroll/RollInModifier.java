/*
 * A subclass of r that rollUp attaches to the roll counter; its a(Object) hook runs super.a, calls
 * d(false) on the owner's topLayer and then calls owner.onRollInFinished, which starts the scale
 * pulse.
 */
package common.View.scroll;

import org.andengine.c.b.r;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

class RollInModifier extends r
{

	
	final RewardScroll owner;
	
	RollInModifier(RewardScroll reference, float pDuration, float pFromValue, float pToValue, p easingFunction) {
		super(pDuration, pFromValue, pToValue, easingFunction);
		this.owner = reference;
	}
	
	
    @Override
    protected void a(Object pItem)
    {
            onItemRolledIn((c_2)pItem);
    }
    
    
    protected void onItemRolledIn(c_2 pItem) {
    	
 
    	super.a(pItem);
    	owner.topLayer.d(false);
    	owner.onRollInFinished();	
    } 

}
