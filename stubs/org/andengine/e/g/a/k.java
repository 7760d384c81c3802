// Stand-in for the game engine's ease function: back out (overshoots, then settles).
package org.andengine.e.g.a;

public class k implements p {
    private static final k INSTANCE = new k();

    public static k a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : (float) (1 + 2.70158 * Math.pow(t - 1, 3) + 1.70158 * Math.pow(t - 1, 2));
    }
}
