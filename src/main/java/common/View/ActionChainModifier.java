package common.View;

import org.andengine.c.c_2;

/**
 * Modyfikator, ktory po zakonczeniu rejestruje kolejny modyfikator na obiekcie.
 * When this modifier finishes on its item, it registers followUp on target, which may differ
 * from that item.
 */
class ActionChainModifier extends org.andengine.c.b.m
{
	final StageMenu owner;
	final org.andengine.c.f.j target;
	final org.andengine.c.b.s followUp;
	
	ActionChainModifier(StageMenu menu,
			float pDuration,
			float pFromX,
			float pToX,
			org.andengine.e.g.a.p easeFunctionX,
			org.andengine.c.f.j spriteToMove,
			org.andengine.c.b.s followActions)
	{
		super(pDuration, pFromX, pToX, easeFunctionX);
		owner=menu;
		target=spriteToMove;
		followUp=followActions;
	}
	
	@Override
	protected void a(Object pItem) 
	{
		registerAction((c_2)pItem);
	}
	
	protected void registerAction(c_2 sprite)
	{
		// Base finish runs first so the item settles at the end value before the follow-up starts.
		super.a(sprite);
		target.a(followUp);
	}
}
