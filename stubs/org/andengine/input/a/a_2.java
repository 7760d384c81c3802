// Stand-in for the game engine's touch event (scene coordinates, y up).
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
    private final int action;
    private final float x, y;

    public a_2(int action, float sceneX, float sceneY) {
        this.action = action;
        this.x = sceneX;
        this.y = sceneY;
    }

    public int e() { return action; } // 0 down, 1 up, 2 move, 3 cancel (as MotionEvent)
    public boolean f() { return action == MotionEvent.ACTION_DOWN; }
    public float getX() { return x; }
    public float getY() { return y; }
}
