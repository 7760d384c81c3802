// Stand-in for the game engine's Rectangle (draws nothing): a sized, coloured node.
package org.andengine.c.c;

public class a_2 extends org.andengine.c.a_2 {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vbo) {
        super(x, y);
        h(width);
        i(height);
    }
}
