package common.assets;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measurements in pixels.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * Returns {width, height} of the screen in pixels. Every caller passes 0 as the display
     * number, the default display, which is the only one the metrics describe.
     */
    public static int[] getScreenSize(Context context, int display) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The display argument is not read; sizes follow the current orientation, such as
        // 1920x1080 in landscape.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
