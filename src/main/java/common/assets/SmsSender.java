package common.assets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

/**
 * Pays for a star package by a premium SMS. The sent and delivered reports are broadcast as
 * "SMS_SENT" and "SMS_DELIVERED", which the shop's receivers wait for.
 */
public class SmsSender {
    // The payment number and the message format of the SMS service are unknown: a placeholder.
    private static final String NUMBER = "7000";

    private final Context context;

    public SmsSender(Context context) {
        this.context = context;
    }

    public void sendPurchaseSms(int amount, String productId, String serverResponse) {
        // Without a server response the message is the product id alone. amount is never sent.
        String text = serverResponse == null ? productId : productId + " " + serverResponse;
        // A null service centre address sends through the default SMSC.
        SmsManager.getDefault().sendTextMessage(NUMBER, null, text, report("SMS_SENT"), report("SMS_DELIVERED"));
    }

    private PendingIntent report(String action) {
        // Limits the reports to this app's receivers.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // The two reports share request code 0; their different actions keep the two
        // PendingIntents apart. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
