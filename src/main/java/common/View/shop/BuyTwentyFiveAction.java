/*
 * Runs the 25-star purchase: it plays the click sound and then, depending on the scene's
 * paymentMethod, either starts an SMS purchase of 25 with a null server response or asks
 * BillingManager for the twenty-five-star purchase.
 */
package common.View.shop;

import common.assets.BillingManager;
import common.assets.SoundManager;

class BuyTwentyFiveAction implements PurchaseAction {

	final StarsShopScene screen;

	BuyTwentyFiveAction(StarsShopScene stars_shop_screen) {
		screen = stars_shop_screen;
	}

	@Override
	public void execute() {
		SoundManager.getInstance(screen.activity).playClickSound();
		if (screen.paymentMethod == PaymentMethod.Sms) {
			screen.startSmsPurchase(25, null);
		} else if (screen.paymentMethod == PaymentMethod.Wallet) {
			BillingManager.getInstance(screen.activity).purchaseTwentyFiveStars();
        }
	}
}
