/*
 * Subclass of org.andengine.c.f.i that forwards position, texture region and buffer manager, keeps
 * its TitleScene, and serves as TitleScene's splash image.
 */
package common.View;

class TitleSprite extends org.andengine.c.f.i {
    final TitleScene owner;

    TitleSprite(TitleScene owner, float x, float y, org.andengine.opengl.c.c.b_2 pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }
}
