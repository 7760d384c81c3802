// Stand-in for the game engine's click detector: a down then an up within 0.2 s is a click.
package org.andengine.input.a.b;

import android.os.SystemClock;
import android.view.MotionEvent;

public class b_2 {
    private static final long MAX_CLICK_MILLIS = 200;
    private final c listener;
    private long downTime = -1;

    public b_2(c listener) { this.listener = listener; }

    public boolean b(org.andengine.input.a.a_2 event) {
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                downTime = SystemClock.uptimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                boolean click = downTime >= 0 && SystemClock.uptimeMillis() - downTime <= MAX_CLICK_MILLIS;
                downTime = -1;
                // The pointer id is always 0 here; AndEngine's detector passes the touch event's
                // own pointer id.
                if (click) listener.a(this, 0, event.getX(), event.getY());
                return click;
            case MotionEvent.ACTION_CANCEL:
                downTime = -1;
                return false;
            default:
                return false;
        }
    }
}
