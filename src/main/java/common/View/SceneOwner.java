package common.View;

/**
 * The screen under a time shop (TimeShopView): it hears the popup's entrance and exit like the
 * map hears the settings popup's, and gets the seconds the player has bought.
 */
public interface SceneOwner extends SceneAnimationCallback {

    /** Adds the bought seconds to the level's time. */
    void addTime(int seconds);
}
