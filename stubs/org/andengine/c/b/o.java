// Stand-in for the game engine's parallel modifier: children together, ends with the longest.
package org.andengine.c.b;

public class o extends BaseModifier {
    private final i[] children;

    /**
     * An empty list is accepted here; AndEngine's parallel modifier throws
     * IllegalArgumentException for it.
     */
    public o(i... children) { this.children = children; }

    public float getDuration() {
        float max = 0;
        for (i child : children) max = Math.max(max, child.getDuration());
        return max;
    }

    @Override
    public void reset() {
        super.reset();
        for (i child : children) child.reset();
    }

    float step(float seconds, Object item) {
        float used = 0;
        for (i child : children) used = Math.max(used, child.onUpdate(seconds, item));
        return used;
    }

    boolean done() {
        for (i child : children) if (!child.isFinished()) return false;
        return true;
    }
}
