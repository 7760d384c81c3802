// Stand-in for the game engine's nine-slice sprite (draws nothing): a sized node.
package org.andengine.c.f;

public class h extends org.andengine.c.a_2 {
    public h(float x, float y, float width, float height, org.andengine.opengl.c.c.b_2 region,
            float insetLeft, float insetTop, float insetRight, float insetBottom, org.andengine.opengl.d.e vbo) {
        super(x, y);
        h(width);
        i(height);
    }
}
