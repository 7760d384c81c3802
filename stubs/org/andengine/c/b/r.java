// Stand-in for the game engine's scale modifier.
package org.andengine.c.b;

public class r extends t {
    public r(float duration, float from, float to) { super(duration, from, to); }
    public r(float duration, float from, float to, org.andengine.e.g.a.p ease) { super(duration, from, to, ease); }
    protected void a(Object item, float value) { ((org.andengine.c.c_2) item).q(value); }
    protected void a(Object item, float percentage, float value) { ((org.andengine.c.c_2) item).q(value); }
}
