package common.View;

import common.assets.ResourceManager;

/**
 * The tutorial's cat (new/kot_out.png, ten frames); startAnimation() plays it.
 */
public class CatSprite extends org.andengine.c.f.a_2 {

    public CatSprite(float x, float y, org.andengine.d.a.b_2 activity) {
        super(x, y, ResourceManager.getInstance(activity).loadTiledSprite(200, 2000, 1, 10, "new/kot_out.png"),
                activity.o());
    }

    /** Plays the cat on a loop, 100 ms a frame like the word-building hint's cat. */
    public void startAnimation() {
        // Ten frames at 100 ms each make one loop last one second.
        animate(100L, true);
    }
}
