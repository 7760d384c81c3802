package common.utils;

import android.util.Log;

/**
 * Writes the game's log lines through android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        // log writes at info level and debug at debug level; the tag passes through unchanged.
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
