// Stand-in for the game engine's Sprite (draws nothing): an entity sized by its texture region.
package org.andengine.c.f;

import org.andengine.opengl.c.c.b_2;

public class i extends org.andengine.c.a_2 {
    private final b_2 region;

    /**
     * The engine's Sprite keeps the given region uncopied.
     */
    public i(float x, float y, b_2 region, org.andengine.opengl.d.e vbo) {
        super(x, y);
        // A plain region is copied: callers re-target one shared region between sprites.
        this.region = region instanceof org.andengine.opengl.c.c.d
                ? new org.andengine.opengl.c.c.d((org.andengine.opengl.c.c.d) region) : region;
        h(region.d());
        i(region.e());
    }

    public b_2 C() { return region; }
    public void a(int source, int destination) { }
    public void f(boolean flag) { }
}
