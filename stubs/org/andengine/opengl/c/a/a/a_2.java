// Stand-in for the game engine's bitmap texture atlas (no pixels kept).
package org.andengine.opengl.c.a.a;

public class a_2 {
    private final int width, height;

    /**
     * Texture options are ignored here; AndEngine applies them when uploading.
     */
    public a_2(org.andengine.opengl.c.f manager, int width, int height, org.andengine.opengl.c.g options) {
        this.width = width;
        this.height = height;
    }

    public void f() { } // load: nothing to upload, as nothing is drawn
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
