package common;

import common.View.GameScene;
import common.View.TitleScene;
import common.assets.ActivityCallbacks;
import common.assets.GameStage;
import common.assets.ResourceManager;
import common.assets.SoundManager;

/**
 * The game's activity: shows the loading screen, loads everything off the update thread, then
 * hands on to the map.
 */
public class MainActivity extends org.andengine.d.a.b_2 implements ActivityCallbacks {

    /**
     * Set by onResume. SettingsScene clears it as it opens the nick editor, so that the next
     * onResume knows the game is back from the editor and restores the settings popup.
     */
    public boolean resumed;

    private TitleScene titleScene;
    private GameScene map;

    /** The level last started or chosen on the map, which restartLevel starts. */
    private int lastLevel = 1;

    @Override
    protected void onCreateResources() {
        ResourceManager.getInstance(this).loadEssentials();
    }

    @Override
    protected org.andengine.c.d.e onCreateScene() {
        // titleScene is set before the loader thread starts, because onProgress, which loading
        // calls back, uses it.
        titleScene = new TitleScene(this);
        // Loading runs on its own thread so that the title scene can be returned and shown
        // meanwhile.
        new Thread(new LoadAllRunnable(this), "loader").start();
        return titleScene;
    }

    void loadAll() {
        ResourceManager.getInstance(this).loadAllResources(this);
        // The map is opened through OpenMapRunnable, not called here on the loader thread.
        a(new OpenMapRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // map stays null until openMap has run, so a resume during loading restores nothing.
        if (!resumed && map != null) {
            // Back from the nick editor, which the map's settings popup opened.
            map.restorePopup();
        }
        // Set only after the check, so one cleared flag restores the popup once.
        resumed = true;
        // The music plays while the game is shown, unless the settings have muted it.
        if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("isMutedMusic", false)) {
            SoundManager.getInstance(this).unmuteMusic();
        }
    }

    @Override
    protected void onPause() {
        // Saved first, while the level is still the current scene.
        saveLevel();
        SoundManager.getInstance(this).muteMusic();
        super.onPause();
    }

    /** Leaving a level saves it. */
    private void saveLevel() {
        if (n().d() instanceof GameStage) {
            ((GameStage) n().d()).save();
        }
    }

    @Override
    public void onProgress() {
        titleScene.shrinkLoadingBar();
    }

    @Override
    public void openMap() {
        // A level left for the map is saved before the scene changes.
        saveLevel();
        map = new GameScene(this, this);
        n().setScene(map);
        // The tutorial starts only once the map is the scene, as startTutorial requires.
        map.startTutorial();
    }

    /** From a level (its menus' repeat and replay) the level starts afresh, not from its save. */
    @Override
    public void restartLevel() {
        // The save is dropped before the new stage is built, so the level starts afresh.
        if (n().d() instanceof GameStage) {
            ((GameStage) n().d()).forgetSave();
        }
        startLevel(lastLevel);
    }

    @Override
    public void chooseLevel(int level) {
        // Only remembers the choice; the level starts through startLevel or restartLevel.
        lastLevel = level;
    }

    /**
     * Level 0 is the first stage: the menus' play buttons ask for it when InfoChecker is off (the
     * regulation was not accepted).
     */
    @Override
    public void startLevel(int level) {
        // Levels below 1 become 1: startLevel(0) starts and remembers level 1.
        lastLevel = Math.max(level, 1);
        GameStage stage = new GameStage(this, lastLevel);
        n().setScene(stage);
        stage.startTutorial();
    }
}
