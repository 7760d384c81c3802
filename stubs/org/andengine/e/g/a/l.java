// Stand-in for the game engine's ease function: quadratic out.
package org.andengine.e.g.a;

public class l implements p {
    private static final l INSTANCE = new l();

    public static l a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : 1 - (1 - t) * (1 - t);
    }
}
