/*
 * Extends org.andengine.c.b.r so that its a(...) handler first runs the superclass step and then
 * passes the entity to an EntityVisitor given at construction.
 */
package common.View;

import org.andengine.c.c_2;

class CallbackScaleModifier extends org.andengine.c.b.r {
	final GameScene owner;
	final EntityVisitor callback;
	CallbackScaleModifier(GameScene owner, float pDuration, float pFromX,
			float pToX, EntityVisitor callback) {
		super(pDuration, pFromX, pToX);
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * Casts the Object to c_2 so that onFinished can hand it to the visitor.
	 */
	@Override
	protected void a(Object e) { onFinished((c_2)e);}
    protected void onFinished(c_2 entity) {
    	super.a(entity);
    	// The callback runs after the modifier has finished and is optional.
    	if (callback != null)
    		callback.visit(entity);
    }
}
