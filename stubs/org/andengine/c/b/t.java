// Stand-in for the game engine's single-value span modifier (from -> to over a duration).
package org.andengine.c.b;

import org.andengine.e.g.a.p;

public abstract class t extends TimedModifier {
    private final float from, to;

    public t(float duration, float from, float to) { this(duration, from, to, null); }

    public t(float duration, float from, float to, p ease) {
        super(duration, ease);
        this.from = from;
        this.to = to;
    }

    public float b() { return to; }

    @Override
    void begin(Object item) { a(item, from); }

    @Override
    void apply(Object item, float percentage) { a(item, percentage, from + (to - from) * percentage); }

    protected abstract void a(Object item, float value); // initial value

    protected abstract void a(Object item, float percentage, float value); // per-tick value
}
