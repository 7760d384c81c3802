// Stand-in for the game engine's loop modifier: restarts its child forever.
package org.andengine.c.b;

public class k extends BaseModifier {
    private final i child;

    public k(i child) { this.child = child; }

    public float getDuration() { return Float.POSITIVE_INFINITY; }

    @Override
    public void reset() {
        super.reset();
        child.reset();
    }

    float step(float seconds, Object item) {
        float used = 0;
        while (true) {
            used += child.onUpdate(seconds - used, item);
            if (!child.isFinished()) break;
            child.reset();
            if (used >= seconds || child.getDuration() <= 0) break;
        }
        return seconds;
    }

    boolean done() { return false; }
}
