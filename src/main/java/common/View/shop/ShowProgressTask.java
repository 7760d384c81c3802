/*
 * startSmsPurchase posts this task to the main looper; it shows the purchase dialog and stores it
 * where SmsSentReceiver will dismiss it.
 */
package common.View.shop;

import android.app.ProgressDialog;

class ShowProgressTask implements Runnable {

	final StarsShopScene screen;

	ShowProgressTask(StarsShopScene stars_shop_screen) {
		screen = stars_shop_screen;
	}

	@Override
	public void run() {
		this.screen.progressDialog = ProgressDialog.show(
				screen.activity, "",
				"Trwa kupowanie...");
	}
}
