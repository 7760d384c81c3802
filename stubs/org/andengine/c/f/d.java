// Stand-in for the game engine's ButtonSprite (draws nothing): a press then a release on it
// is a click.
package org.andengine.c.f;

import android.view.MotionEvent;

public class d extends i {
    private e listener;
    private boolean pressed;

    public d(float x, float y, org.andengine.opengl.c.c.b_2 region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    public void a(e listener) { this.listener = listener; }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        // AndEngine's ButtonSprite returns true for every touch; here an unpressed release, a
        // cancel and other unpressed actions return false.
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (!pressed) return false;
                pressed = false;
                if (listener != null) listener.a(this, localX, localY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                return false;
            default:
                return pressed;
        }
    }
}
