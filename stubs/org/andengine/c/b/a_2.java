// Stand-in for the game engine's alpha modifier.
package org.andengine.c.b;

public class a_2 extends t {
    public a_2(float duration, float from, float to) { super(duration, from, to); }
    public a_2(float duration, float from, float to, org.andengine.e.g.a.p ease) { super(duration, from, to, ease); }
    protected void a(Object item, float value) { ((org.andengine.c.c_2) item).c_(value); }
    protected void a(Object item, float percentage, float value) { ((org.andengine.c.c_2) item).c_(value); }
}
