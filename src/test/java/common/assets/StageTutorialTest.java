/*
 * Robolectric tests that start levels through MainActivity and check the hint panel each stage
 * shows at its start, driving game time and taps through GameDriver. Each test begins with reset
 * singletons, a built activity and a finished loader. startLevel reads the running stage back from
 * the activity, content finds the panel through its header label, and next waits for the pop-in
 * and then taps the panel's buttons. Tutorial phases and stars are ints in GameDriver's
 * preferences, so a test writes a phase before a start to choose which hint shows, and reads it
 * back after next to see which step was stored.
 */
package common.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import common.GameDriver;
import common.MainActivity;
import common.View.GameScene;
import common.View.LetterSprite;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hints shown when a level starts, by stage and stored tutorial phase.
 */
@RunWith(RobolectricTestRunner.class)
public class StageTutorialTest {

    /**
     * Text of the panel's header label; content() finds the label by this text and takes its
     * parent as the hint's content node.
     */
    private static final String HEADER = "Podpowied\u017a";

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Singletons are reset before the activity is built so that state held in them by an
        // earlier test does not carry into this one; the loader is then awaited and the game runs
        // 0.1 s before any test starts.
        GameDriver.resetSingletons();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDriver.waitForLoader();
        GameDriver.run(0.1);
    }

    private GameStage startLevel(int number) {
        activity.startLevel(number);
        // The scene the activity reports after the start is cast to GameStage, so the cast fails
        // if the level start leaves any other scene current.
        return (GameStage) activity.n().d();
    }

    /** The hint's content (the panel's child tagged 2), or null when no hint shows. */
    private static org.andengine.c.c_2 content(GameStage stage) {
        org.andengine.c.g.b_2 header = GameDriver.find(stage, HEADER);
        return header == null ? null : header.e_();
    }

    private static String body(org.andengine.c.c_2 content) {
        // Takes the content's child at index 1 as the text label of the hint body; if the panel's
        // children are ordered differently, this cast fails.
        return ((org.andengine.c.g.b_2) content.f(1)).getText().toString();
    }

    /** Waits for the pop-in, then presses the hint's next button. */
    private void next(org.andengine.c.c_2 content) {
        // The taps hit-test against the buttons' positions, so the 2.5 s run first lets the pop-in
        // settle; every child of type d is tapped, not only the first.
        GameDriver.run(2.5);
        for (int i = 0; i < content.U(); i++) {
            if (content.f(i) instanceof org.andengine.c.f.d) {
                GameDriver.tap(activity, (org.andengine.c.f.d) content.f(i));
            }
        }
    }

    private static int stored(String key) {
        // A key that was never written reads as 0, so a stage with no stored phase counts as phase
        // 0 and a fresh game as having no stars.
        return GameDriver.prefs().getInt(key, 0);
    }

    @Test
    public void eachStageShowsItsHintForTheStoredPhase() {
        // Storing 1 under StageTwoPhase makes the stage that reads that key show its phase-1 hint;
        // every other stage still starts at phase 0. Stage n is checked against words[n - 1], so
        // the array needs one entry per stage up to GameScene.STAGES.
        GameDriver.prefs().edit().putInt("StageTwoPhase", 1).commit();
        String[] words = {"wyraz", "kombinacji", "klepsydr", "bomby", "chmury", "punktowych", "p\u0119kaj\u0105ce",
                "ekwipunku", "bonusami", "czasem"};
        for (int stage = 1; stage <= GameScene.STAGES; stage++) {
            org.andengine.c.c_2 content = content(startLevel(stage));
            // The failure message carries the stage number and the whole body, so a wrong hint
            // shows which text appeared instead.
            assertTrue(stage + ": " + body(content), body(content).contains(words[stage - 1]));
        }
    }

    @Test
    public void theLevelWaitsWhileAHintIsOpenAndNextStoresThePhaseTheNextStartShows() {
        GameStage stage = startLevel(1);
        org.andengine.c.c_2 content = content(stage);
        assertTrue(body(content).contains("U\u0142\u00f3\u017c wyraz"));
        LetterSprite letter = stage.level.getLetterSprites().get(0);
        // The letter is tapped 3 s into the open hint, yet the time still reads LEVEL_SECONDS and
        // nothing is selected, so the level is held for as long as the panel is open.
        GameDriver.run(3);
        GameDriver.tap(activity, letter);
        assertEquals(GameStage.LEVEL_SECONDS, stage.level.getState().getTime());
        assertTrue(stage.level.getSelected().isEmpty());

        next(content);
        // Pressing next stores phase 1 straight away. 1.1 s later the panel is gone, and 2 s after
        // that the time reads 118. The same letter now selects, so input comes back along with the
        // clock.
        assertEquals(1, stored("StageOnePhase"));
        GameDriver.run(1.1);
        assertNull(content(stage));
        GameDriver.run(2);
        assertEquals(118, stage.level.getState().getTime());
        GameDriver.tap(activity, letter);
        assertEquals(1, stage.level.getSelected().size());

        // Phases 1 and 2: removing letters, then longer words; after them no hint.
        String[] hints = {"usun\u0105\u0107", "d\u0142u\u017csze"};
        // Each later start of stage 1 shows the hint for the stored phase. next then raises the
        // stored phase: 1 to 2 on the first pass, 2 to 3 on the second (shown + 2). 2.1 s after
        // next the time reads 119. Once 3 is stored, the last start shows no hint.
        for (int shown = 0; shown < hints.length; shown++) {
            stage = startLevel(1);
            content = content(stage);
            assertTrue(body(content).contains(hints[shown]));
            next(content);
            assertEquals(shown + 2, stored("StageOnePhase"));
            GameDriver.run(2.1);
            assertEquals(119, stage.level.getState().getTime());
        }
        assertNull(content(startLevel(1)));
    }

    @Test
    public void stageThreeGivesTheFirstStarOnceThenPlaysOn() {
        org.andengine.c.c_2 content = content(startLevel(3));
        // The star is stored as soon as stage 3 starts at phase 0, before next is pressed. Stage 3
        // keeps its phase under StageSevenPhase, which next moves from 0 to 1.
        assertEquals(1, stored("stars"));
        assertTrue(body(content).contains("klepsydr"));
        next(content);
        assertEquals(1, stored("StageSevenPhase"));

        // Phase 0 again: the star is not given twice.
        GameDriver.prefs().edit().putInt("StageSevenPhase", 0).commit();
        assertNotNull(content(startLevel(3)));
        assertEquals(1, stored("stars"));

        // Phase 1 resumes the game and any later phase finishes the tutorial: no hint, the time runs.
        for (int phase = 1; phase <= 2; phase++) {
            GameDriver.prefs().edit().putInt("StageSevenPhase", phase).commit();
            GameStage stage = startLevel(3);
            assertNull(content(stage));
            // With no hint to hold the level, 2.1 s after the start the time reads 118 at both
            // phases, and the star count stays at 1.
            GameDriver.run(2.1);
            assertEquals(118, stage.level.getState().getTime());
            assertEquals(1, stored("stars"));
        }
    }

    @Test
    public void theWordHintPlaysTheCatThenItsWord() {
        org.andengine.c.c_2 content = content(startLevel(1));
        org.andengine.c.f.a_2 word = (org.andengine.c.f.a_2) content.f(3);
        org.andengine.c.f.a_2 cat = (org.andengine.c.f.a_2) content.f(4);
        // At 0.5 s the cat's aH() lies strictly between 2 and 7 while the word's is still 0. At 2
        // s the cat reads 9 and the word 3, so the word's animation begins only once the cat's has
        // run.
        GameDriver.run(0.5);
        assertTrue(cat.aH() > 2 && cat.aH() < 7);
        assertEquals(0, word.aH());
        GameDriver.run(1.5);
        assertEquals(9, cat.aH());
        assertEquals(3, word.aH());
    }

    @Test
    public void theBombsFuseBurnsThenItBlasts() {
        org.andengine.c.c_2 bomb = content(startLevel(4)).f(3);
        org.andengine.c.c_2 spark = bomb.f(1), clip = bomb.f(3);
        // fullWidth, 156, is the width the test expects clip.M() to reach once the whole fuse has
        // burned. sparkX is the spark's first x, and the spark is expected back at that x once its
        // 1 s move ends.
        float fullWidth = 156, sparkX = spark.K();
        ArrayList<org.andengine.c.f.a_2> blasts = new ArrayList<>();
        for (int i = 4; i < bomb.U(); i++) {
            blasts.add((org.andengine.c.f.a_2) bomb.f(i));
        }
        assertEquals(9, blasts.size());
        // The spark moves to its place in 1 s while the fuse waits; the fuse burns in the next 2 s.
        GameDriver.run(0.5);
        assertEquals(0, clip.M(), 0);
        assertTrue(spark.K() != sparkX);
        // At 2 s, one second into the 2 s burn, clip.M() is half of 156, that is 78 within 10, and
        // the spark is back at sparkX. The first blast's G() is still false. After 3.1 s the burn
        // has ended and each of the 9 blasts has G() true and aH() above 0.
        GameDriver.run(1.5);
        assertEquals(fullWidth / 2, clip.M(), 10);
        assertEquals(sparkX, spark.K(), 0.01);
        assertFalse(blasts.get(0).G());
        GameDriver.run(1.1);
        for (org.andengine.c.f.a_2 blast : blasts) {
            assertTrue(blast.G());
            assertTrue(blast.aH() > 0);
        }
    }

    @Test
    public void theCrackingLetterCracksAsItsTimerRuns() {
        // Stage 7 shows the cracking letters (it reads StageThreePhase).
        org.andengine.c.c_2 letter = content(startLevel(7)).f(3);
        org.andengine.c.f.j tiles = (org.andengine.c.f.j) letter;
        org.andengine.c.c_2 crack = letter.f(2);
        // At 1.1 s the letter's aH() is 2 and the crack's G() is false. By 1.6 s aH() is 3 and G()
        // is true, so the crack turns on at step 3 and not before.
        GameDriver.run(1.1);
        assertEquals(2, tiles.aH());
        assertFalse(crack.G());
        GameDriver.run(0.5);
        assertEquals(3, tiles.aH());
        assertTrue(crack.G());
    }

    @Test
    public void theComboHintsPointRowsShowTheirDigits() {
        org.andengine.c.c_2 content = content(startLevel(2));
        // 9 points, then 14 (digits least significant first), each between its label and sign.
        org.andengine.c.c_2 nine = content.f(4), fourteen = content.f(7);
        // nine has 3 children with its single digit, 9, at index 1. fourteen has 4 children: 4 at
        // index 1 and 1 at index 2. Each further digit therefore adds one child between the label
        // and the sign.
        assertEquals(3, nine.U());
        assertEquals(9, ((org.andengine.c.f.j) nine.f(1)).aH());
        assertEquals(4, fourteen.U());
        assertEquals(4, ((org.andengine.c.f.j) fourteen.f(1)).aH());
        assertEquals(1, ((org.andengine.c.f.j) fourteen.f(2)).aH());
    }
}
