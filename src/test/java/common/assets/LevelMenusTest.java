/*
 * Tests the menus around a level, reached by taps and scene time from a map opened with tutorials
 * finished, border 3 and 7 stars. chooseStage rolls a scroll and taps it again, then returns the
 * StageMenu child of the map. press waits 2 s before tapping a labelled button. currentStage waits
 * 0.1 s and casts the current scene. shown joins the DigitSprite values that pass the G() check,
 * and runOut drains the clock. Tests cover the stage menu, the result with its unlock, the pause
 * menu, a TNT fuse under pause, and the time shop with its market.
 */
package common.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.GameDriver;
import common.MainActivity;
import common.View.GameMenuScene;
import common.View.GameScene;
import common.View.LetterSprite;
import common.View.StageMenu;
import common.View.scroll.RewardScroll;
import common.graphics.sprites.DigitSprite;

import java.util.ArrayList;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menus around a level, from the launcher: the stage menu on the map, the level's result,
 * the pause menu and the time shop.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMenusTest {

    /**
     * The activity opened in setup; every tap goes through it and the current scene is read from
     * it.
     */
    private MainActivity game;

    @Before
    public void start() throws Exception {
        GameDriver.resetSingletons();
        GameDriver.finishTutorials();
        // Border 3 opens stages 1 to 3, and 7 is the star count that the stage menu is expected to
        // show.
        GameDriver.prefs().edit().putInt("unlockedStageBorder", 3).putInt("stars", 7).commit();
        game = GameDriver.openMap().get();
    }

    /** Rolls the stage's scroll up on the map and taps it again, which opens the stage menu. */
    private StageMenu chooseStage(int stage) {
        GameScene map = (GameScene) game.n().d();
        // scrolls(map) keeps stage order, so stage n is at index n - 1.
        RewardScroll scroll = scrolls(map).get(stage - 1);
        GameDriver.tap(game, scroll);
        // One second for the roll-up, so that the second tap chooses the stage rather than rolling
        // again.
        GameDriver.run(1);
        GameDriver.tap(game, scroll);
        // This is null if the second tap opened no menu.
        return popup(map);
    }

    private static ArrayList<RewardScroll> scrolls(GameScene map) {
        ArrayList<RewardScroll> scrolls = new ArrayList<>();
        // Filtering by type keeps other children of the map from shifting the stage indexes.
        for (int i = 0; i < map.U(); i++) {
            if (map.f(i) instanceof RewardScroll) {
                scrolls.add((RewardScroll) map.f(i));
            }
        }
        return scrolls;
    }

    private static StageMenu popup(org.andengine.c.a_2 scene) {
        // Only direct children are searched; the first StageMenu is returned, or null when there
        // is none.
        for (int i = 0; i < scene.U(); i++) {
            if (scene.f(i) instanceof StageMenu) {
                return (StageMenu) scene.f(i);
            }
        }
        return null;
    }

    /** Taps the button that reads the text once the popup has popped in. */
    private void press(org.andengine.c.a_2 popup, String text) {
        // Two seconds covers the pop-in; in the stage menu test, the buttons take taps only after
        // that.
        GameDriver.run(2);
        GameDriver.tap(game, GameDriver.find(popup, text));
    }

    private GameStage currentStage() {
        // The 0.1 s lets the scene started by the last tap or startLevel take over before the
        // cast; if a map is still current, the cast throws ClassCastException.
        GameDriver.run(0.1);
        return (GameStage) game.n().d();
    }

    /** The number that a popup's visible digits read from left to right. */
    private static String shown(org.andengine.c.a_2 popup) {
        // A TreeMap keyed by K() returns the digits in ascending K() order. Two digits with the
        // same K() keep only the later one. For example, 4 at K() 10 and 7 at K() 30 give "47".
        TreeMap<Float, Integer> digits = new TreeMap<>();
        for (int i = 0; i < popup.e(2).U(); i++) {
            org.andengine.c.c_2 child = popup.e(2).f(i);
            // Only DigitSprite children with G() true count, and their aH() value is the digit.
            if (child instanceof DigitSprite && child.G()) {
                digits.put(child.K(), ((DigitSprite) child).aH());
            }
        }
        // If no digit qualifies, the result is an empty string, and Integer.parseInt on it would
        // throw NumberFormatException.
        String number = "";
        for (int digit : digits.values()) {
            number += digit;
        }
        return number;
    }

    private static ArrayList<org.andengine.c.f.d> buttons(org.andengine.c.c_2 layer) {
        // These are org.andengine.c.f.d children in child order; the tests pick buttons by their
        // index in this list.
        ArrayList<org.andengine.c.f.d> found = new ArrayList<>();
        for (int i = 0; i < layer.U(); i++) {
            if (layer.f(i) instanceof org.andengine.c.f.d) {
                found.add((org.andengine.c.f.d) layer.f(i));
            }
        }
        return found;
    }

    private static void runOut(GameStage stage) {
        // Setting the time to 1, then one tick plus 0.1 s, brings the time to 0 and lets the end
        // of the level run.
        stage.level.getState().setTime(1);
        GameDriver.run(1.1);
    }

    @Test
    public void aStageChosenOnTheMapOpensItsMenuWhosePlayStartsThatStageAndWhoseMapGoesBack() throws Exception {
        GameScene map = (GameScene) game.n().d();
        // Stage 2 is below the border of 3, so its menu opens.
        StageMenu menu = chooseStage(2);
        assertNotNull(GameDriver.find(menu, "Etap 2"));
        org.andengine.c.c_2 play = GameDriver.find(menu, "GRAJ").e_();
        // The buttons take taps only once the last child has popped in.
        GameDriver.run(1);
        // Play enters aF() only between 1 s and 2 s after the menu opened.
        assertFalse(map.aF().contains(play));
        GameDriver.run(1);
        assertTrue(map.aF().contains(play));
        // The player's stars.
        assertEquals("7", shown(menu));
        // MAPA builds a new GameScene rather than going back to the old instance.
        press(menu, "MAPA");
        GameScene newMap = (GameScene) game.n().d();
        assertNotSame(map, newMap);

        // The map's start button opens the menu for the first stage until one is chosen.
        GameDriver.tap(game, buttons(newMap).get(2));
        assertNotNull(GameDriver.find(popup(newMap), "Etap 1"));
        // Stage 2 is chosen again on the new map, and GRAJ starts level 2.
        press(chooseStage(2), "GRAJ");
        assertEquals(2, currentStage().level.getLevelNumber());
    }

    @Test
    public void withoutTheRegulationAcceptedPlayStartsTheFirstStage() throws Exception {
        // With the denial stored, choosing stage 3 still starts level 1.
        GameDriver.prefs().edit().putBoolean("userDenial", true).commit();
        press(chooseStage(3), "GRAJ");
        assertEquals(1, currentStage().level.getLevelNumber());
    }

    @Test
    public void whenTheTimeRunsOutTheResultCountsTheScoreUpAndTheNextStageUnlocks() throws Exception {
        press(chooseStage(3), "GRAJ");
        GameStage stage = currentStage();
        // A score of 47 is set directly, so the result's count-up can be read.
        stage.level.getState().setScore(47);
        runOut(stage);
        StageMenu result = popup(stage);
        assertSame(stage.result, result);
        assertNotNull(GameDriver.find(result, "Etap 3"));
        assertNotNull(GameDriver.find(result, "Wynik"));
        // Finishing stage 3 raises the border from 3 to 4 and sets animateStageBorder, which the
        // map's reveal uses later in this test.
        assertEquals(4, GameDriver.prefs().getInt("unlockedStageBorder", 0));
        assertTrue(GameDriver.prefs().getBoolean("animateStageBorder", false));
        // Above the tiles, even after the board re-sorts the scene.
        stage.board.refreshDepths();
        assertSame(result, stage.f(stage.U() - 1));
        // After the pop-in each digit counts up from 0.
        GameDriver.run(1.9);
        // For example, "25" gives tens 2; the check wants the count in progress, between 1 and 3.
        int tens = Integer.parseInt(shown(result)) / 10;
        assertTrue(tens > 0 && tens < 4);
        GameDriver.run(1);
        // One more second and both digits have reached 47.
        assertEquals("47", shown(result));

        // Replay starts the level afresh.
        GameDriver.tap(game, GameDriver.find(result, "GRAJ"));
        stage = currentStage();
        assertEquals(3, stage.level.getLevelNumber());
        // The replayed level starts with LEVEL_SECONDS on the clock, not with the 0 left by the
        // previous run.
        assertEquals(GameStage.LEVEL_SECONDS, stage.level.getState().getTime());
        runOut(stage);
        press(stage.result, "MAPA");
        GameScene map = (GameScene) game.n().d();
        // The map reveals the unlocked stage.
        GameDriver.run(2.5);
        RewardScroll fourth = scrolls(map).get(3);
        assertTrue(fourth.isRolled());
        assertTrue(map.aF().contains(fourth));
    }

    @Test
    public void finishingALevelUnlocksOnlyTheNextStageAndNoneAfterTheLast() throws Exception {
        // Stage 2 is already open under border 3, so finishing stage 1 changes neither the border
        // nor the reveal flag.
        game.startLevel(1);
        runOut(currentStage());
        assertEquals(3, GameDriver.prefs().getInt("unlockedStageBorder", 0));
        assertFalse(GameDriver.prefs().getBoolean("animateStageBorder", false));
        // With the border at STAGES, finishing the last stage cannot raise it further.
        GameDriver.prefs().edit().putInt("unlockedStageBorder", GameScene.STAGES).commit();
        game.startLevel(GameScene.STAGES);
        runOut(currentStage());
        assertEquals(GameScene.STAGES, GameDriver.prefs().getInt("unlockedStageBorder", 0));
        // The current scene is the level, so popup finds its result menu.
        press(popup(game.n().d()), "MAPA");
        assertTrue(game.n().d() instanceof GameScene);
    }

    @Test
    public void thePauseMenuStopsTheTimeAndLeadsOnToTheLevelARestartOrTheMap() throws Exception {
        press(chooseStage(2), "GRAJ");
        GameStage stage = currentStage();
        // Running 2.5 s lets the clock run before the time is recorded.
        GameDriver.run(2.5);
        int time = stage.level.getState().getTime();
        stage.level.getState().setScore(35);
        GameDriver.tap(game, GameDriver.find(stage, "PAUZA"));
        GameMenuScene menu = stage.pauseMenu;
        assertTrue(menu.isActive());
        assertNotNull(GameDriver.find(menu, "Pauza"));
        // The level's score.
        assertEquals("35", shown(menu));
        ArrayList<org.andengine.c.f.d> buttons = buttons(menu.e(2));
        LetterSprite letter = stage.level.getLetterSprites().get(0);
        // While paused, the level's letters are out of aF().
        assertFalse(stage.aF().contains(letter));
        GameDriver.run(0.5);
        // The next button (index 2) takes taps only after the pop-in: not at 0.5 s, but by 5.5 s.
        assertFalse(stage.aF().contains(buttons.get(2)));
        GameDriver.run(5);
        assertTrue(stage.aF().contains(buttons.get(2)));
        // The clock has not moved through 5.5 s of pause.
        assertEquals(time, stage.level.getState().getTime());
        // A tap beside the buttons reaches the menu's click detector and changes nothing.
        GameDriver.tap(game, stage.scoreText);
        assertTrue(menu.isActive());

        // Next: the menu hides and the level goes on.
        GameDriver.tap(game, buttons.get(2));
        // One second after next, the menu's e(2) layer is at P() 0 and the letter is back in aF().
        GameDriver.run(1);
        assertEquals(0, menu.e(2).P(), 0);
        assertTrue(stage.aF().contains(letter));
        GameDriver.run(2);
        // The clock runs again: after 2 s it is 2 below, within 1.
        assertEquals(time - 2, stage.level.getState().getTime(), 1);

        // Repeat: the level starts afresh, even when leaving it had saved it.
        stage.save();
        GameDriver.tap(game, GameDriver.find(stage, "PAUZA"));
        GameDriver.run(2);
        // The menu's buttons are the same objects as before, so index 1 is still repeat.
        GameDriver.tap(game, buttons.get(1));
        GameStage again = currentStage();
        assertNotSame(stage, again);
        assertEquals(2, again.level.getLevelNumber());
        // Score 0 and full time, even though save() had stored the score of 35.
        assertEquals(0, again.level.getState().getScore());
        assertEquals(GameStage.LEVEL_SECONDS, again.level.getState().getTime());

        // Map.
        GameDriver.tap(game, GameDriver.find(again, "PAUZA"));
        GameDriver.run(2);
        // Index 0 of the pause menu's buttons leads back to the map.
        GameDriver.tap(game, buttons(again.pauseMenu.e(2)).get(0));
        assertTrue(game.n().d() instanceof GameScene);
    }

    @Test
    public void underThePauseMenuATntFuseStandsStillAndOnceItHasBurntNoGhostTileIsLeft() throws Exception {
        // Level 10 is used because its board can hold a TNT tile.
        game.startLevel(10);
        GameStage stage = currentStage();
        stage.board.triggerTnt();
        LetterSprite tnt = (LetterSprite) stage.board.specialSprites.get(0);
        // The 2 s entrance, then 1 s of the 10 s fuse.
        GameDriver.run(3);
        // The fuse's time left is recorded just before the pause.
        float fuse = tnt.getBonusAction().getTimeLeft();
        GameDriver.tap(game, GameDriver.find(stage, "PAUZA"));
        // After 15 s paused, the fuse is exactly unchanged and the TNT sprite is still among the
        // letters.
        GameDriver.run(15);
        assertEquals(fuse, tnt.getBonusAction().getTimeLeft(), 0);
        assertTrue(stage.level.getLetterSprites().contains(tnt));

        // Next (index 2), then 10 s, lets the rest of the fuse burn out.
        GameDriver.tap(game, buttons(stage.pauseMenu.e(2)).get(2));
        GameDriver.run(10);
        LetterSprite fresh = null;
        // The last letter whose owner matches the TNT's owner is the tile now in that cell; it
        // stays null if none matches.
        for (LetterSprite letter : stage.level.getLetterSprites()) {
            fresh = letter.getOwner().matches(tnt.getOwner()) ? letter : fresh;
        }
        // A new sprite holds the cell, the TNT sprite has left aF(), and a tap selects exactly the
        // new tile.
        assertNotSame(tnt, fresh);
        assertFalse(stage.aF().contains(tnt));
        GameDriver.tap(game, fresh);
        assertEquals(1, stage.level.getSelected().size());
        assertSame(fresh, stage.level.getSelected().get(0));
    }

    @Test
    public void theTimeShopSellsTenSecondsForAStarWithinTheStarsTheMarketSellsMore() throws Exception {
        // Two stars pay for 20 s of time but not for 30 s.
        GameDriver.prefs().edit().putInt("stars", 2).commit();
        press(chooseStage(1), "GRAJ");
        GameStage stage = currentStage();
        int time = stage.level.getState().getTime();
        GameDriver.tap(game, GameDriver.find(stage, "KUP CZAS"));
        GameDriver.run(2);
        // With the shop open for 2 s the clock did not move.
        assertEquals(time, stage.level.getState().getTime());
        assertNotNull(GameDriver.find(stage.timeShop, "DODAJ CZAS"));
        stage.board.refreshDepths();
        assertSame(stage.timeShop, stage.f(stage.U() - 1));
        // Close, plus, minus, buy and yes ("CHCESZ WIĘCEJ").
        ArrayList<org.andengine.c.f.d> buttons = buttons(stage.timeShop.e(2));
        // Two plus taps; the third, below, asks for more than the stars allow.
        GameDriver.tap(game, buttons.get(1));
        GameDriver.tap(game, buttons.get(1));
        // 30 seconds would cost 3 stars.
        GameDriver.tap(game, buttons.get(1));
        GameDriver.run(1);
        assertNotNull(GameDriver.find(stage.timeShop, "Masz za mało gwiazdek"));
        // After the warning, one minus and a buy spend 1 of the 2 stars and add 10 s.
        GameDriver.tap(game, buttons.get(2));
        GameDriver.tap(game, buttons.get(3));
        assertEquals(1, GameDriver.prefs().getInt("stars", 0));
        assertEquals(time + 10, stage.level.getState().getTime());
        GameDriver.run(1);
        // One second after the buy, the shop's buy button has left aF(). Two seconds later the
        // time stands at 10 - 2 = 8 above the start, within 1.
        assertFalse(stage.aF().contains(buttons.get(3)));
        GameDriver.run(2);
        assertEquals(time + 8, stage.level.getState().getTime(), 1);

        GameDriver.tap(game, GameDriver.find(stage, "KUP CZAS"));
        GameDriver.run(2);
        // Index 4 is yes, which opens the star market over the shop.
        GameDriver.tap(game, buttons.get(4));
        GameDriver.run(2);
        // The star market opens over the shop, whose buttons wait until it closes.
        ArrayList<org.andengine.c.f.d> market = buttons(GameDriver.find(stage.timeShop, "TARG").e_());
        // The market's buttons take taps while the shop's plus waits.
        assertTrue(stage.aF().contains(market.get(1)));
        assertFalse(stage.aF().contains(buttons.get(1)));
        // The market's close (index 0) hands taps back to the shop; its close (index 0) then
        // restarts the clock.
        GameDriver.tap(game, market.get(0));
        GameDriver.run(1);
        assertTrue(stage.aF().contains(buttons.get(1)));
        GameDriver.tap(game, buttons.get(0));
        GameDriver.run(1);
        time = stage.level.getState().getTime();
        GameDriver.run(2);
        assertEquals(time - 2, stage.level.getState().getTime(), 1);
    }
}
