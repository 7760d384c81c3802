// Stand-in for the game engine's tiled texture region: cols x rows equal tiles, row by row.
package org.andengine.opengl.c.c;

public class f implements b_2 {
    private final d[] tiles;

    public f(org.andengine.opengl.c.a.a.a_2 atlas, float x, float y, float width, float height, int cols, int rows) {
        float w = width / cols, h = height / rows;
        tiles = new d[cols * rows];
        for (int n = 0; n < tiles.length; n++)
            tiles[n] = new d(atlas, x + (n % cols) * w, y + (n / cols) * h, w, h);
    }

    public float d() { return tiles[0].d(); }
    public float e() { return tiles[0].e(); }
    public b_2 a(int index) { return tiles[index]; }
    public int getTileCount() { return tiles.length; }
}
