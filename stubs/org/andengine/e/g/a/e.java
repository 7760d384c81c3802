// Stand-in for the game engine's ease function: sine in.
package org.andengine.e.g.a;

public class e implements p {
    private static final e INSTANCE = new e();

    public static e a() { return INSTANCE; }

    public float getPercentage(float elapsed, float duration) {
        float t = p.progress(elapsed, duration);
        return t >= 1 ? 1 : (float) (1 - Math.cos(t * Math.PI / 2));
    }
}
