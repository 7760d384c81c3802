// Stand-in for the game engine's modifier base: update order, started/finished hooks, listeners.
package org.andengine.c.b;

import java.util.ArrayList;

public abstract class BaseModifier implements i {
    private final ArrayList<org.andengine.e.g.i> listeners = new ArrayList<>();
    private boolean started, finished;

    public void a(org.andengine.e.g.i listener) { listeners.add(listener); }
    public boolean isFinished() { return finished; }

    public void reset() {
        started = false;
        finished = false;
    }

    public final float onUpdate(float seconds, Object item) {
        if (finished) return 0;
        if (!started) {
            started = true;
            begin(item);
            b(item);
            for (org.andengine.e.g.i l : new ArrayList<>(listeners)) l.b(this, item);
        }
        float used = step(Math.max(0, seconds), item);
        if (done()) {
            finished = true;
            a(item);
            for (org.andengine.e.g.i l : new ArrayList<>(listeners)) l.a(this, item);
        }
        return used;
    }

    void begin(Object item) {
    }

    abstract float step(float seconds, Object item);

    abstract boolean done();

    protected void b(Object item) { // started
    }

    protected void a(Object item) { // finished
    }
}
