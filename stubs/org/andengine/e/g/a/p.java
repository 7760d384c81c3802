// Stand-in for the game engine's ease function interface.
package org.andengine.e.g.a;

public interface p {
    float getPercentage(float elapsed, float duration); // 0..1, exactly 1 at the end

    // Linear progress clamped to 0..1 (1 for a zero duration).
    static float progress(float elapsed, float duration) {
        return duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
    }
}
