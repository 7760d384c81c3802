// Stand-in for the game engine's TiledSprite (draws nothing): shows one tile of a tiled region.
package org.andengine.c.f;

public class j extends i {
    private int tile;

    public j(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    public void b(int tile) {
        int count = ((org.andengine.opengl.c.c.f) C()).getTileCount();
        if (tile < 0 || tile >= count)
            throw new IndexOutOfBoundsException("Tile " + tile + " of " + count);
        this.tile = tile;
    }

    public int aH() { return tile; }
}
