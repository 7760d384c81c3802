// Stand-in for the game engine's timed modifier base: elapsed time, easing, per-tick hook.
package org.andengine.c.b;

import org.andengine.e.g.a.p;

public abstract class TimedModifier extends BaseModifier {
    private final float duration;
    private final p ease;
    private float elapsed;

    TimedModifier(float duration, p ease) {
        this.duration = duration;
        this.ease = ease;
    }

    public float getDuration() { return duration; }

    @Override
    public void reset() {
        super.reset();
        elapsed = 0;
    }

    @Override
    void begin(Object item) { apply(item, 0); }

    @Override
    float step(float seconds, Object item) {
        float used = seconds;
        if (seconds >= duration - elapsed) {
            used = Math.max(0, duration - elapsed);
            elapsed = duration;
        } else {
            elapsed += seconds;
        }
        a(used, item);
        return used;
    }

    @Override
    boolean done() { return elapsed >= duration; }

    // Per-tick hook: applies the eased value for the time elapsed so far.
    protected void a(float secondsElapsed, Object item) {
        float t = ease != null ? ease.getPercentage(elapsed, duration) : p.progress(elapsed, duration);
        apply(item, t);
    }

    abstract void apply(Object item, float percentage);
}
