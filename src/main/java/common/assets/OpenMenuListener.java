package common.assets;

/**
 * The level's pause button: it opens the pause menu.
 */
class OpenMenuListener implements org.andengine.c.f.e {

    final GameStage owner;

    OpenMenuListener(GameStage owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.activity).playClickSound();
        owner.pauseMenu.setMenuVisible(true);
    }
}
