package common.assets;

/**
 * The level's pause and time buttons: the first opens the pause menu, the second stops the level
 * and opens the time shop.
 */
class OpenMenuListener implements org.andengine.c.f.e {

    final GameStage owner;

    OpenMenuListener(GameStage owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        SoundManager.getInstance(owner.activity).playClickSound();
        if (button == owner.pauseButton) {
            owner.pauseMenu.setMenuVisible(true);
        } else {
            // Only the shop path stops the level here. onExitFinished resumes it when the shop
            // closes.
            owner.pauseGame();
            if (!owner.timeShop.H()) {
                owner.a(owner.timeShop);
            }
            owner.timeShop.openWithCallback();
        }
    }
}
