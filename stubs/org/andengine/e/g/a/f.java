// Stand-in for the game engine's ease function: cubic in-out.
package org.andengine.e.g.a;

public class f implements p {
    private static final f INSTANCE = new f();

    public static f a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : t < 0.5f ? 4 * t * t * t : 1 - 4 * (1 - t) * (1 - t) * (1 - t);
    }
}
