package common.assets;

/**
 * A scene sized to the screen, with scale factors from the 960x540 design size.
 */
public class BaseScene extends org.andengine.c.d.e {

    /**
     * The z-index of popups and tutorial panels: above the board's letters (up to 38), the map's
     * frame (10) and buttons (11), after any re-sort. The pause menu (GameMenuScene) gives itself
     * the same value as it opens.
     */
    public static final int PANEL_Z = 99;

    public final org.andengine.d.a.b_2 activity;
    protected final int width;
    protected final int height;
    protected final float scaleX;
    protected final float scaleY;

    public BaseScene(org.andengine.d.a.b_2 activity) {
        this.activity = activity;
        // Size is read once here; a later rotation does not change these fields.
        int[] size = DisplayUtil.getScreenSize(activity, 0);
        width = size[0];
        height = size[1];
        // On 1920x1080 both factors are 2.0; on 1280x720 both are about 1.333.
        scaleX = width / 960.0F;
        scaleY = height / 540.0F;
    }

    /**
     * Builds the scene; subclasses attach their children and call this last, which puts the
     * children in z-index order.
     */
    public void createScene() {
        X();
    }
}
