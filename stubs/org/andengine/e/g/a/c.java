// Stand-in for the game engine's ease function: quadratic in-out.
package org.andengine.e.g.a;

public class c implements p {
    private static final c INSTANCE = new c();

    public static c a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
    }
}
