// Stand-in for the game engine's ease function: quadratic in.
package org.andengine.e.g.a;

public class a_2 implements p {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : t * t;
    }
}
