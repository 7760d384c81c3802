/*
 * When a is invoked, plays the button sound through SoundManager, starts the owning
 * SettingsScene's exit animation and then calls disableTouches on it.
 */
package common.View;

import common.assets.SoundManager;

class CloseButtonListener implements org.andengine.c.f.e {
    final SettingsScene owner;

    CloseButtonListener(SettingsScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.activity).playButtonSound();
        owner.playExitAnimation();
        owner.disableTouches();
    }
}
