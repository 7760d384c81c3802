package common.assets;

import common.View.GameMenuScene;

/**
 * What a pause menu (GameMenuScene) asks of the screen that shows it: to prepare and open it, and
 * what to do once it has opened or closed.
 */
public interface MenuController {

    /** The menu is about to show: the screen attaches it and stops what runs beneath it. */
    void prepareMenu(GameMenuScene menu);

    /** Shown: the screen opens the menu (openMenu); hidden: its hide animation has ended. */
    void onMenuVisibilityChanged(boolean visible, GameMenuScene menu);

    /** The last child has popped in and the menu's buttons are registered. */
    void onMenuShown(GameMenuScene menu);

    /** The menu's backdrop starts to fade in. */
    void onMenuFadeInStarted(GameMenuScene menu);
}
