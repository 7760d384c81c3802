// Stand-in for the game engine's ClipEntity (draws nothing, so clips nothing): a sized node.
package org.andengine.c.a;

public class a_2 extends org.andengine.c.a_2 {
    public a_2(float x, float y, float width, float height) {
        super(x, y);
        h(width);
        i(height);
    }
}
