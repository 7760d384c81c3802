/*
 * Runs the 10-star purchase: it plays the click sound and then, depending on the scene's
 * paymentMethod, either starts an SMS purchase of 10 or asks BillingManager for the ten-star
 * purchase.
 */
package common.View.shop;

import common.assets.BillingManager;
import common.assets.SoundManager;

class BuyTenAction implements PurchaseAction {

	final StarsShopScene screen;

	BuyTenAction(StarsShopScene stars_shop_screen) {
		screen = stars_shop_screen;
	}

	@Override
	public void execute() {
		SoundManager.getInstance(screen.activity).playClickSound();
		if (screen.paymentMethod == PaymentMethod.Sms) {
			screen.startSmsPurchase(10, null);
		} else if (screen.paymentMethod == PaymentMethod.Wallet) {
			BillingManager.getInstance(screen.activity).purchaseTenStars();
        }
	}
}
