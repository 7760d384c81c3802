// Stand-in for the game engine's sequence modifier: children in order, leftover time flows on.
package org.andengine.c.b;

public class s extends BaseModifier {
    private final i[] children;
    private int current;

    /**
     * Accepts no children and finishes at once; AndEngine's version throws
     * IllegalArgumentException for an empty list.
     */
    public s(i... children) { this.children = children; }

    public float getDuration() {
        float sum = 0;
        for (i child : children) sum += child.getDuration();
        return sum;
    }

    @Override
    public void reset() {
        super.reset();
        current = 0;
        for (i child : children) child.reset();
    }

    float step(float seconds, Object item) {
        float used = 0;
        while (current < children.length) {
            used += children[current].onUpdate(seconds - used, item);
            if (!children[current].isFinished()) break;
            current++;
        }
        return used;
    }

    boolean done() { return current >= children.length; }
}
