// Stand-in for the game engine's move modifier.
package org.andengine.c.b;

public class l extends TimedModifier {
    private final float fromX, fromY, toX, toY;

    public l(float duration, float fromX, float fromY, float toX, float toY) {
        this(duration, fromX, fromY, toX, toY, null);
    }

    public l(float duration, float fromX, float fromY, float toX, float toY, org.andengine.e.g.a.p ease) {
        super(duration, ease);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    void apply(Object item, float t) {
        ((org.andengine.c.c_2) item).b(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
    }
}
