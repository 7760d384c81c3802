// Stand-in for the game engine's texture region interface.
package org.andengine.opengl.c.c;

public interface b_2 {
    float d(); // width
    float e(); // height
}
