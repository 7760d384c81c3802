/*
 * Makes one instance, on the first getInstance call, that keeps the application context. Both
 * public purchases go through purchase with the package size, and stars are added only when the
 * wallet reports the payment as made.
 */
package common.assets;

import android.content.Context;
import android.content.SharedPreferences;

import billing.WalletService;
import common.utils.Logger;

/**
 * Buys the star packages through the wallet payment service and adds the stars of a paid
 * package to the stored count.
 */
public final class BillingManager {
    private static BillingManager instance = null;

    private final Context context;

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context.getApplicationContext());
        }
        return instance;
    }

    private BillingManager(Context context) {
        this.context = context;
    }

    public void purchaseTenStars() {
        purchase(10);
    }

    public void purchaseTwentyFiveStars() {
        purchase(25);
    }

    private void purchase(int stars) {
        // The product id is "stars" plus the size, so the two packages are "stars10" and
        // "stars25".
        if (!WalletService.purchase(context, "stars" + stars)) {
            Logger.log("market", stars + " stars not paid");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        // Reads the stored count (0 if none) and writes it back increased: 10 stored plus a 25
        // package gives 35.
        prefs.edit().putInt("stars", prefs.getInt("stars", 0) + stars).commit();
    }
}
