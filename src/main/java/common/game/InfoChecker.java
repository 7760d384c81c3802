package common.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether the player has passed the regulation screen with both of its boxes ticked.
 */
public final class InfoChecker {

    private InfoChecker() {
    }

    public static boolean isEnabled(Context context) {
        // Mode 0 is MODE_PRIVATE. A missing key counts as unticked or not denied, so a first run
        // returns false.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        return prefs.getBoolean("infoChecked", false) && !prefs.getBoolean("userDenial", false);
    }
}
