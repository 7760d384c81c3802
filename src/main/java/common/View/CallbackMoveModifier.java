package common.View;

import org.andengine.c.c_2;

class CallbackMoveModifier extends org.andengine.c.b.r {
	final GameScene owner;
	final EntityVisitor callback;
	CallbackMoveModifier(GameScene owner, float pDuration, float pFromX,
			float pToX, EntityVisitor callback) {
		super(pDuration, pFromX, pToX);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	protected void a(Object e) { a((c_2)e);}
    protected void a(c_2 entity) {
    	super.a(entity);
    	// The callback runs after the normal modifier step and is optional.
    	if (callback != null)
    		callback.visit(entity);
    }
}
