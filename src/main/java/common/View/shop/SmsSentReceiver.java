/*
 * Handles the SMS_SENT result for one purchase: RESULT_OK credits the stored star count, and any
 * other code credits nothing. In every case it closes the dialog, runs the outro and unregisters
 * itself.
 */
package common.View.shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.utils.Logger;

class SmsSentReceiver extends BroadcastReceiver {

	final StarsShopScene screen;
	final int stars;

	SmsSentReceiver(StarsShopScene stars_shop_screen, int stars) {
		super();
		screen = stars_shop_screen;
		this.stars = stars;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			// ---when the SMS has been sent---

			Logger.log(
					"market",
					"Buy Stars" + stars + " by SMS -- SENDED");
			screen.addStarsToPrefs(stars);
			break;
		default:
			break;
		}
		// Relies on ShowProgressTask having set progressDialog before the result arrives.
		screen.progressDialog.dismiss();
		screen.runOutroAnimation();
		screen.activity.unregisterReceiver(this);
	}
}
