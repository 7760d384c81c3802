/*
 * Checks the map's stage scrolls by driving the map scene through GameDriver in a Robolectric run.
 * A tap on a scroll that is not rolled up only rolls it and leaves stageMenu.stage at 0. A second
 * tap on the rolled scroll sets stageMenu.stage to that scroll's stage. Scrolls past the stored
 * border never roll. Other tests check that the welcome's next button writes MapPhase, and that
 * the animateStageBorder flag gives a single reveal of the border scroll. Each test writes its
 * preferences before calling openMap.
 */
package common.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import common.GameDriver;
import common.MainActivity;
import common.View.scroll.RewardScroll;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Filled by openMap: game receives the taps and map is the scene that the assertions read.
     */
    private MainActivity game;
    private GameScene map;

    @Before
    public void start() {
        GameDriver.resetSingletons();
        // A border of 3 leaves the scrolls at indexes 0 to 2 open, so index 3 (stage 4) is the
        // first locked one.
        GameDriver.prefs().edit().putInt("unlockedStageBorder", 3).commit();
    }

    private void openMap() throws Exception {
        game = GameDriver.openMap().get();
        map = (GameScene) game.n().d();
    }

    @Test
    public void aTapRollsAScrollUpAndATapOnTheRolledScrollChoosesItsStage() throws Exception {
        // At phase 1, choosing stage 1 moves MapPhase on to 2, which the test checks at its end.
        GameDriver.prefs().edit().putInt("MapPhase", 1).commit();
        openMap();
        // There is one scroll per stage, and the counter of the scroll at index i reads i + 1.
        assertEquals(GameScene.STAGES, map.scrolls.size());
        for (int stage = 1; stage <= GameScene.STAGES; stage++) {
            assertEquals(stage, map.scrolls.get(stage - 1).getCount());
        }
        RewardScroll first = map.scrolls.get(0), second = map.scrolls.get(1);
        // A counter can show zero.
        first.setCounterValue(0);
        // Setting the counter back to 1 restores the value that the loop above checked.
        first.setCounterValue(1);
        GameDriver.tap(game, second);
        // One second lets the roll-up finish; the second tap then lands on a rolled scroll and
        // chooses stage 2.
        GameDriver.run(1);
        assertTrue(second.isRolled());
        assertEquals(0, map.stageMenu.stage);
        GameDriver.tap(game, second);
        assertEquals(2, map.stageMenu.stage);

        // Only one scroll is rolled up at a time.
        GameDriver.tap(game, first);
        GameDriver.run(1);
        assertTrue(first.isRolled());
        assertFalse(second.isRolled());
        GameDriver.tap(game, first);
        assertEquals(1, map.stageMenu.stage);
        // Stage 1 chosen in map phase 1 moves the map tutorial on.
        assertEquals(2, GameDriver.prefs().getInt("MapPhase", 0));
    }

    @Test
    public void theWelcomesNextButtonStoresThePhaseAndTheMissionHintFollowsOverTheDarkenedMap() throws Exception {
        openMap();
        org.andengine.c.c_2 welcome = GameDriver.find(map, "Witaj!").e_();
        assertNull(GameDriver.find(map, "ODWA\u017bNIE !!!"));
        // After 2.5 s, the child at index 2 of the welcome is tapped as its next button.
        GameDriver.run(2.5);
        GameDriver.tap(game, (org.andengine.c.f.d) welcome.f(2));
        assertEquals(1, GameDriver.prefs().getInt("MapPhase", 0));
        GameDriver.run(1.1);
        assertNull(GameDriver.find(map, "Witaj!"));
        assertTrue(GameDriver.find(map, "ODWA\u017bNIE !!!").G());
        GameDriver.run(1);
        // Both the first scroll's e(2) child and the map's first child end at 0.2 in one colour
        // channel, within 0.01.
        assertEquals(0.2, map.scrolls.get(0).e(2).T().getRed(), 0.01);
        assertEquals(0.2, map.f(0).T().getGreen(), 0.01);
    }

    @Test
    public void scrollsBeyondTheUnlockedBorderStayLocked() throws Exception {
        openMap();
        RewardScroll locked = map.scrolls.get(3);
        // This is the same tap, wait and tap sequence that chooses an unlocked stage, yet it
        // neither rolls the scroll nor sets a stage.
        GameDriver.tap(game, locked);
        GameDriver.run(1);
        GameDriver.tap(game, locked);
        assertFalse(locked.isRolled());
        assertEquals(0, map.stageMenu.stage);
    }

    @Test
    public void theStageBorderRevealRollsUpTheNewlyUnlockedStageOnce() throws Exception {
        GameDriver.prefs().edit().putBoolean("animateStageBorder", true).commit();
        openMap();
        RewardScroll border = map.scrolls.get(2);
        // The border scroll starts at P() 0. After 2.5 s it is rolled and in aF(), and the flag is
        // stored as false, so the reveal does not repeat.
        assertEquals(0, border.P(), 0);
        GameDriver.run(2.5);
        assertTrue(border.isRolled());
        assertTrue(map.aF().contains(border));
        assertFalse(GameDriver.prefs().getBoolean("animateStageBorder", true));
    }
}
