// Stand-in for the game engine's cubic Bezier move modifier (start, two controls, end).
package org.andengine.c.b;

public class c extends TimedModifier {
    private final float[] xs, ys;

    public c(float duration, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        super(duration, null);
        xs = new float[] {x1, x2, x3, x4};
        ys = new float[] {y1, y2, y3, y4};
    }

    private static float bezier(float[] v, float t) {
        float u = 1 - t;
        return u * u * u * v[0] + 3 * u * u * t * v[1] + 3 * u * t * t * v[2] + t * t * t * v[3];
    }

    void apply(Object item, float t) { ((org.andengine.c.c_2) item).b(bezier(xs, t), bezier(ys, t)); }
}
