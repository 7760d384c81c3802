/*
 * Lays out a centered splash image, the loading frame, fill and piece resources and a frame
 * sprite, then defers to BaseScene.createScene. shrinkLoadingBar may be called repeatedly to
 * reduce the piece.
 */
package common.View;

import common.assets.BaseScene;
import common.assets.ResourceManager;

public class TitleScene extends BaseScene {

    private org.andengine.c.f.i loadingBarPiece;

    public TitleScene(org.andengine.d.a.b_2 activity) {
        super(activity);
        // createScene reads width, height, scaleX and scaleY inherited from BaseScene, so
        // super(activity) must have set them before this call.
        createScene();
    }

    @Override
    public void createScene() {
        org.andengine.c.f.i splashSprite = new TitleSprite(this, this.width / 2, this.height /2, ResourceManager.getInstance(activity).getSplashSprite(), this.activity.o());
        splashSprite.o(this.scaleX);
        splashSprite.p(this.scaleY);
        org.andengine.c.f.h backgroundSprite = ResourceManager.getInstance(activity).createFrameSprite();
        // Both offsets scale by scaleX, so scaleX 2.0 gives -300 and -18.
        float PosY = -150.0F * this.scaleX;
        float PosX = -9.0F * this.scaleX;
        org.andengine.c.f.i loadingBarFrame = new org.andengine.c.f.i(this.width / 2 + PosX, this.height / 2 + PosY,
                ResourceManager.getInstance(activity).getLoadingFrame(), this.activity.o());
        loadingBarFrame.q(this.scaleX);
        org.andengine.c.f.i loadingBarBg = new org.andengine.c.f.i(PosX + this.width / 2, PosY + this.height / 2,
                ResourceManager.getInstance(activity).getLoadingFill(), this.activity.o());
        loadingBarBg.q(this.scaleX);
        // The piece starts at the fill's K() plus (M()/2 - 20) * scaleX; for example, M() 400 and
        // scaleX 2.0 add 360.
        this.loadingBarPiece = new org.andengine.c.f.i(loadingBarBg.K() + (loadingBarBg.M() / 2.0F - 20.0F) * this.scaleX, loadingBarBg.L() + 10.0F * this.scaleX,
                ResourceManager.getInstance(activity).getLoadingBgPiece(), this.activity.o());
        this.loadingBarPiece.i(1.0F, 0.5F);
        this.loadingBarPiece.g(1.0F, 0.5F);
        this.loadingBarPiece.q(this.scaleX);
        this.loadingBarPiece.h(loadingBarBg.M() - 30.0F);
        // Children are added in this order, with backgroundSprite last.
        this.a(splashSprite);
        this.a(loadingBarBg);
        this.a(loadingBarPiece);
        this.a(loadingBarFrame);
        this.a(backgroundSprite);
        super.createScene();
    }

    public void shrinkLoadingBar() {
        // Passes 97.5% of the current M() to h; for example, M() 400 gives h(390).
        float scale = 0.025F * this.loadingBarPiece.M();
        this.loadingBarPiece.h(this.loadingBarPiece.M() - scale);
    }
}
