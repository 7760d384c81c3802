/*
 * Forwards every tap to the PurchaseAction given at construction, so one listener class serves
 * both package rows.
 */
package common.View.shop;

class PurchaseClickListener implements org.andengine.c.f.e {

	final StarsShopScene screen;
	final PurchaseAction action;

	PurchaseClickListener(StarsShopScene stars_shop_screen,
			PurchaseAction purchaseAction) {
		screen = stars_shop_screen;
		action = purchaseAction;
	}

	@Override
	public void a(org.andengine.c.f.d pButton,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		action.execute();
	}
}
