// Stand-in for the game engine's timer handler: calls back after the given seconds, once or
// repeatedly (auto reset).
package org.andengine.b.b.b;

public class b_2 implements org.andengine.b.b.c {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    public void onUpdate(float dt) {
        if (fired && !autoReset) return;
        elapsed += dt;
        if (elapsed < seconds) return;
        // One callback per tick; the engine gives one per period.
        elapsed = autoReset && seconds > 0 ? elapsed % seconds : 0;
        fired = true;
        callback.a(this);
    }

    public void reset() {
        elapsed = 0;
        fired = false;
    }
}
