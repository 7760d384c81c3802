package common.View;

import android.content.Context;
import android.content.SharedPreferences;

import common.View.scroll.RewardScroll;
import common.View.scroll.RollListener;
import common.View.shop.ShopListener;
import common.View.shop.StarsShopScene;
import common.assets.ActivityCallbacks;
import common.assets.BaseScene;
import common.assets.ResourceManager;
import common.tutorial.TutorialBuilder;
import common.tutorial.TutorialCallback;

import java.util.ArrayList;

/**
 * The map: one scroll per stage, locked beyond the unlocked stage border, and the buttons that
 * open the settings, the star market and the stage menu. A tap rolls a scroll up, and a tap on a
 * rolled scroll chooses its stage.
 */
public class GameScene extends BaseScene implements SceneAnimationCallback, ShopListener, RollListener, TutorialCallback {

    /** One stage per stage tutorial. */
    public static final int STAGES = 10;
    /** Where the stages lie on the 960x540 map, stage 1 first. */
    private static final double[][] STAGE_PLACES = {{160, 360}, {320, 380}, {480, 360}, {640, 380}, {800, 360},
            {800, 200}, {640, 180}, {480, 200}, {320, 180}, {160, 200}};
    /** A closed scroll has half the scale of a rolled one (RewardScroll.onRollOutFinished). */
    static final float CLOSED_SCALE = 0.3F;

    final SharedPreferences prefs;
    final SettingsScene settingsScene;
    final StarsShopScene marketScene;
    /** The stage menu: the popup that is also a level's result. */
    final StageMenu stageMenu;
    final TutorialBuilder tutorial;
    final ArrayList<RewardScroll> scrolls = new ArrayList<RewardScroll>();
    private final ArrayList<org.andengine.c.d.d> mapTouchAreas = new ArrayList<org.andengine.c.d.d>();

    public GameScene(org.andengine.d.a.b_2 activity, ActivityCallbacks menuListener) {
        super(activity);
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        stageMenu = new StageMenu(activity, menuListener);
        // Half the width and height centre the popups; PANEL_Z puts them over the map.
        settingsScene = new SettingsScene(width / 2, height / 2, this, activity);
        settingsScene.d(PANEL_Z);
        marketScene = new StarsShopScene(width / 2, height / 2, this, activity);
        marketScene.d(PANEL_Z);
        tutorial = new TutorialBuilder(this, activity);
        tutorial.setScale(scaleX);
        createScene();
    }

    /** Shows the map tutorial's stored phase; called once the map is the engine's scene. */
    public void startTutorial() {
        // Phase 0 when nothing is stored; unlockMapPhase moves it on.
        tutorial.showMapTutorial(prefs.getInt("MapPhase", 0), this);
    }

    /** The panel goes over the map, in the middle of the screen. */
    @Override
    public void showTutorial(org.andengine.c.a_2 panel) {
        panel.b(width / 2, height / 2);
        panel.d(PANEL_Z);
        a(panel);
        X();
    }

    /** A closed welcome panel leads on to the mission hint. */
    @Override
    public void finishTutorial() {
        // Re-reads the stored phase, so what follows depends on unlockMapPhase having run.
        startTutorial();
    }

    @Override
    public void createScene() {
        ResourceManager resources = ResourceManager.getInstance(activity);
        a(resources.createBackgroundSprite());
        a(resources.createFrameSprite());
        // 1 when nothing is stored, so a new game opens with only stage 1 enabled.
        int border = prefs.getInt("unlockedStageBorder", 1);
        for (int stage = 1; stage <= STAGES; stage++) {
            // Places are in 960x540 units, scaled to the screen: stage 3 at (480, 360) with scaleX
            // 2 lies at x 960.
            PositionHolder place = new PositionHolder(this, STAGE_PLACES[stage - 1][0] * scaleX, STAGE_PLACES[stage - 1][1] * scaleY);
            RewardScroll scroll = new RewardScroll((float) place.getPosX(), (float) place.getPosY(), resources.getLevelLabel(), activity);
            // saveScale comes after q(0.6) and before q(0.3), in line with CLOSED_SCALE: rolled is
            // twice closed.
            scroll.q(2 * CLOSED_SCALE);
            scroll.saveScale();
            scroll.q(CLOSED_SCALE);
            scroll.setCounterValue(stage);
            // Stages up to the border are enabled: with border 3, stages 1 to 3.
            scroll.setEnabled(stage <= border);
            scroll.setTapListener(new StageSelectListener(this, stage));
            scroll.setRollListener(this);
            scrolls.add(scroll);
            addTouchable(scroll);
        }
        addButton(130, 470, resources.getFlagSprite(), "USTAWIENIA", new SettingsClickListener(this));
        addButton(830, 470, resources.getFlagSprite(), "TARG", new MarketClickListener(this));
        addButton(480, 70, resources.getStartButton(), null, new StartButtonListener(this));
        super.createScene();
        if (prefs.getBoolean("animateStageBorder", false)) {
            // The newly unlocked stage stays hidden a moment, then StageBorderListener reveals it.
            RewardScroll scroll = getStageBorder(this, border);
            // getStageBorder needs a border from 1 to STAGES; scrolls.get throws for any other.
            scroll.q(0.0F);
            // From scale 0 to 0 over one second: a pure delay before StageBorderListener runs.
            scroll.a(new CallbackScaleModifier(this, 1.0F, 0.0F, 0.0F, new StageBorderListener(this)));
        }
    }

    private void addButton(float x, float y, org.andengine.opengl.c.c.d region, String label, org.andengine.c.f.e listener) {
        org.andengine.c.f.d button = new org.andengine.c.f.d(x * scaleX, y * scaleY, region, activity.o());
        // Labelled flags get 0.6, the unlabelled start button 0.4.
        button.q(label == null ? 0.4F : 0.6F);
        // Above the frame (z-index 10).
        button.d(11);
        if (label != null) {
            button.a(new org.andengine.c.g.b_2(button.M() / 2, button.N() / 2, ResourceManager.getInstance(activity).getBodyFont(),
                    label, activity.o()));
        }
        button.a(listener);
        addTouchable(button);
    }

    private void addTouchable(org.andengine.c.f.i sprite) {
        a(sprite);
        a((org.andengine.c.d.d) sprite);
        // mapTouchAreas lists every scroll and map button, so setMapTouchable toggles them all
        // together.
        mapTouchAreas.add(sprite);
    }

    /** Turns the map's own taps off while a popup covers it, and on again when it has closed. */
    private void setMapTouchable(boolean touchable) {
        for (org.andengine.c.d.d area : mapTouchAreas) {
            // The contains check keeps an area from being added twice when touchable is set twice.
            if (touchable && !aF().contains(area)) {
                a(area);
            } else if (!touchable) {
                b(area);
            }
        }
    }

    static RewardScroll getStageBorder(GameScene scene, int stage) {
        // Stages count from 1, scrolls from 0: stage 3 is scrolls.get(2).
        return scene.scrolls.get(stage - 1);
    }

    /** Grows the scroll from one scale to the other, then hands it to the visitor. */
    static void showStageBorder(GameScene scene, float fromScale, float toScale, RewardScroll scroll, EntityVisitor visitor) {
        scroll.ab();
        scroll.a(new CallbackScaleModifier(scene, 0.5F, fromScale, toScale, visitor));
    }

    /** Stores the next phase of the map tutorial. */
    void unlockMapPhase() {
        // Read, add one, write: phase 0 becomes 1, with no upper bound.
        prefs.edit().putInt("MapPhase", prefs.getInt("MapPhase", 0) + 1).commit();
    }

    /**
     * Called when the game comes back from another activity (the nick editor): the settings popup
     * is restored on a following update.
     */
    public void restorePopup() {
        a(new org.andengine.b.b.b.b_2(0.2F, false, new PopupRestoreListener(this)));
    }

    /** Restores the settings popup: it shows the stored nick. */
    void restoreSettings() {
        settingsScene.refreshNick();
    }

    /** Only one scroll is rolled up at a time. */
    @Override
    public void onRolled(RewardScroll rolled) {
        for (RewardScroll scroll : scrolls) {
            if (scroll != rolled) {
                // Every other scroll gets unroll(0.4F), even those already closed.
                scroll.unroll(0.4F);
            }
        }
    }

    @Override
    public void onEntryStarted() {
        // Map taps go off as a popup's entry starts, and onExitFinished turns them back on.
        setMapTouchable(false);
    }

    @Override
    public void onExitFinished() {
        setMapTouchable(true);
    }

    @Override
    public void onBackdropExitFinished() {
    }

    @Override
    public void onAllEntriesFinished() {
    }

    @Override
    public void onIntroStarted() {
        // The intro and outro pair does the same as the entry and exit pair.
        setMapTouchable(false);
    }

    @Override
    public void onOutroFinished() {
        setMapTouchable(true);
    }

    @Override
    public void onIntroFinished() {
    }

    @Override
    public void onOutroStarted() {
    }
}
