// Stand-in for the game engine's colour modifier.
package org.andengine.c.b;

import org.andengine.e.a.c.a_2;

public class b_2 extends TimedModifier {
    private final a_2 from, to;

    public b_2(float duration, a_2 from, a_2 to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    void apply(Object item, float t) {
        ((org.andengine.c.c_2) item).a(new a_2(
                from.getRed() + (to.getRed() - from.getRed()) * t,
                from.getGreen() + (to.getGreen() - from.getGreen()) * t,
                from.getBlue() + (to.getBlue() - from.getBlue()) * t));
    }
}
