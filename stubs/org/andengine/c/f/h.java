// Stand-in for the game engine's nine-slice sprite (draws nothing): a sized node with a region.
package org.andengine.c.f;

public class h extends org.andengine.c.a_2 {
    private final org.andengine.opengl.c.c.b_2 region;

    public h(float x, float y, float width, float height, org.andengine.opengl.c.c.b_2 region,
            float insetLeft, float insetTop, float insetRight, float insetBottom, org.andengine.opengl.d.e vbo) {
        super(x, y);
        h(width);
        i(height);
        this.region = region;
    }
}
