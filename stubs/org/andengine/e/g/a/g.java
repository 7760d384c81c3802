// Stand-in for the game engine's ease function: sine out.
package org.andengine.e.g.a;

public class g implements p {
    private static final g INSTANCE = new g();

    public static g a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : (float) (Math.sin(t * Math.PI / 2));
    }
}
