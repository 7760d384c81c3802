package common.tutorial;

import common.assets.SoundManager;

/**
 * The hint's next button: stores the tutorial's next phase under the key, takes the button off
 * the scene's touch areas and closes the panel.
 */
class NextButtonListener implements org.andengine.c.f.e {

    final TutorialBuilder owner;
    final HintCloseListener closeListener;
    final String key;
    final int nextPhase;
    final org.andengine.c.a_2 panel;

    NextButtonListener(TutorialBuilder owner, HintCloseListener closeListener, String key, int nextPhase,
            org.andengine.c.a_2 panel) {
        this.owner = owner;
        this.closeListener = closeListener;
        this.key = key;
        this.nextPhase = nextPhase;
        this.panel = panel;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.context).playClickSound();
        // commit writes synchronously, so the new phase is stored before the panel starts closing
        // and before any close listener runs.
        owner.prefs.edit().putInt(key, nextPhase).commit();
        // The button must be an org.andengine.c.d.d as well, or this cast throws.
        owner.context.n().d().b((org.andengine.c.d.d) button);
        owner.closeHintPanel(panel, closeListener);
    }
}
