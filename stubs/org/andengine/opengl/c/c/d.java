// Stand-in for the game engine's texture region: a rectangle of an atlas.
package org.andengine.opengl.c.c;

public class d implements b_2 {
    private final org.andengine.opengl.c.a.a.a_2 atlas;
    private float x, y, width, height;

    public d(org.andengine.opengl.c.a.a.a_2 atlas, float x, float y, float width, float height) {
        this.atlas = atlas;
        a(x, y, width, height);
    }

    public d(d other) { this(other.atlas, other.x, other.y, other.width, other.height); }

    public float d() { return width; }
    public float e() { return height; }

    /**
     * Unlike the engine's region, no texture coordinates are recomputed here.
     */
    public void a(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
