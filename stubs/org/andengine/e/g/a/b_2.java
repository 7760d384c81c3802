// Stand-in for the game engine's ease function: cubic out.
package org.andengine.e.g.a;

public class b_2 implements p {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : 1 - (1 - t) * (1 - t) * (1 - t);
    }
}
