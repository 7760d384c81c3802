package common.View.shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * One-shot: it unregisters itself after the first delivery report whatever the result, and neither
 * outcome changes any state.
 */
class SmsDeliveredReceiver extends BroadcastReceiver {

	final StarsShopScene screen;

	SmsDeliveredReceiver(StarsShopScene stars_shop_screen) {
		super();
		screen = stars_shop_screen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			// ---when the SMS has been delivered---
			break;
		case Activity.RESULT_CANCELED:
			// ---when the SMS has not been delivered---
			break;
		}
		screen.activity.unregisterReceiver(this);
	}
}
