// Stand-in for the game engine's rotation modifier.
package org.andengine.c.b;

public class q extends t {
    public q(float duration, float from, float to) { super(duration, from, to); }
    public q(float duration, float from, float to, org.andengine.e.g.a.p ease) { super(duration, from, to, ease); }
    protected void a(Object item, float value) { ((org.andengine.c.c_2) item).l(value); }
    protected void a(Object item, float percentage, float value) { ((org.andengine.c.c_2) item).l(value); }
}
