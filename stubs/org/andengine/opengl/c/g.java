// Stand-in for the game engine's texture options (presets only).
package org.andengine.opengl.c;

public class g {
    public static final g e = new g(), f = new g(), i = new g();
}
