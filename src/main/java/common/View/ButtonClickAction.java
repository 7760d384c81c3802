package common.View;

import common.assets.ActivityCallbacks;

/**
 * The stage menu: it is opened for the stage chosen on the map, and its buttons lead on through
 * the menu listener.
 */
class ButtonClickAction {
    final org.andengine.d.a.b_2 activity;
    final ActivityCallbacks menuListener;
    /** The chosen stage, 1 to 10; 0 before any choice. */
    int stage;

    ButtonClickAction(org.andengine.d.a.b_2 activity, ActivityCallbacks menuListener) {
        this.activity = activity;
        this.menuListener = menuListener;
    }

    /** Records the stage chosen on the map. */
    void a(int stage) {
        this.stage = stage;
    }

    /** Opens the menu for the recorded stage. */
    void a() {
    }
}
