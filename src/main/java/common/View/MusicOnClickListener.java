/*
 * When a is invoked, unmutes music through SoundManager and stores false under mutedMusicKey. It
 * then reads the flag back and passes it to updateToggleState with both icons. An unmute therefore
 * gives the on icon 0 and the off icon 1.
 */
package common.View;

import common.assets.SoundManager;

class MusicOnClickListener implements org.andengine.c.f.e {
    final SettingsScene owner;
    final org.andengine.c.f.j onIcon;
    final org.andengine.c.f.j offIcon;

    MusicOnClickListener(SettingsScene owner, org.andengine.c.f.j on, org.andengine.c.f.j off) {
        this.owner = owner;
        this.onIcon = on;
        this.offIcon = off;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.activity).unmuteMusic();
        owner.savePreference(SettingsScene.mutedMusicKey, false);
        owner.updateToggleState(owner.isPreferenceOn(SettingsScene.mutedMusicKey), onIcon, offIcon);
    }
}
