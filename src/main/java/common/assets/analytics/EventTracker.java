package common.assets.analytics;

import android.content.Context;

import common.utils.Logger;

/**
 * Records what the player views and does. The analytics service behind it is unknown, so the
 * events go to the log.
 */
public class EventTracker {

    public EventTracker(Context context) {
    }

    public void logEvent(String view, String action) {
        // Written at info level under the tag "analytics", in the form "view: action".
        Logger.log("analytics", view + ": " + action);
    }
}
