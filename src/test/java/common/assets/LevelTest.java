/*
 * Starts MainActivity directly, waits for its loader and plays levels through startLevel, finding
 * tiles on the 6 by 6 board by their owner's row and column. Words are typed by overwriting tiles'
 * letters and tapping them in order. The tests cover dictionary scoring, letter frequencies, the
 * timed arrival and expiry of special tiles, obstacles and TNT blasts, the clock and the end of a
 * level, and saving a level on pause or on going to the map, then restoring it when the same level
 * starts again. Scene time moves only through GameDriver.run, so every duration asserted is in
 * scene seconds.
 */
package common.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.GameDriver;
import common.MainActivity;
import common.View.CellType;
import common.View.LetterSprite;
import game.model.GameState;
import game.model.Tile;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

/**
 * A level started from MainActivity: the board, words, special letters, time and the saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    /**
     * Kept so that the save test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        GameDriver.resetSingletons();
        GameDriver.finishTutorials();
        // setup() takes the activity through create, start and resume; the loader wait and 0.1 s
        // follow before any level starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        GameDriver.waitForLoader();
        GameDriver.run(0.1);
    }

    private GameStage startLevel(int number) {
        activity.startLevel(number);
        // 0.1 s lets the started level become the current scene before the cast.
        GameDriver.run(0.1);
        return (GameStage) activity.n().d();
    }

    private static LetterSprite at(GameStage stage, int row, int col) {
        // A linear search by owner cell; it returns null when no tile sits at that row and column.
        for (LetterSprite letter : stage.level.getLetterSprites()) {
            if (letter.getOwner().getRow() == row && letter.getOwner().getCol() == col) {
                return letter;
            }
        }
        return null;
    }

    private static ArrayList<LetterSprite> ofKind(GameStage stage, CellType kind) {
        ArrayList<LetterSprite> found = new ArrayList<>();
        for (LetterSprite letter : stage.level.getLetterSprites()) {
            // CellType values are compared by identity, as enum constants allow.
            if (letter.getBehavior() == kind) {
                found.add(letter);
            }
        }
        return found;
    }

    /** Gives the tiles the word's letters and taps them in order. */
    private void tapWord(String word, LetterSprite... tiles) {
        for (int i = 0; i < tiles.length; i++) {
            // substring(i, i + 1) is the i-th character; a word shorter than the tiles array
            // throws StringIndexOutOfBoundsException.
            tiles[i].setLetter(word.substring(i, i + 1));
            // Tapping in order makes the selection order match the word.
            GameDriver.tap(activity, tiles[i]);
        }
    }

    @Test
    public void aStartedLevelShowsASixBySixBoardScoreAndTime() {
        GameStage stage = startLevel(3);
        ArrayList<LetterSprite> letters = stage.level.getLetterSprites();
        // The board has 36 tiles, each in its own cell with its own K(), L() pair.
        assertEquals(36, letters.size());
        HashSet<String> cells = new HashSet<>();
        HashSet<String> places = new HashSet<>();
        for (LetterSprite letter : letters) {
            cells.add(letter.getOwner().toString());
            // K() and L() are joined into one key, so two tiles sharing both would bring the set
            // below 36.
            places.add(letter.K() + "," + letter.L());
            assertSame(stage, letter.e_());
            assertTrue(stage.aF().contains(letter));
            assertEquals(CellType.Normal, letter.getBehavior());
            assertEquals(1, letter.getLetter().length());
        }
        assertEquals(36, cells.size());
        assertEquals(36, places.size());
        assertEquals("Wynik: 0", stage.scoreText.getText().toString());
        assertEquals("Czas: 120", stage.timeText.getText().toString());
    }

    @Test
    public void tappedTilesMakeTheWordAndAWordInTheDictionaryScoresAndIsReplaced() {
        GameStage stage = startLevel(1);
        // The first three cells of row 0 make up the word "kot".
        LetterSprite k = at(stage, 0, 0), o = at(stage, 0, 1), t = at(stage, 0, 2);
        tapWord("kot", k, o, t);
        assertEquals("kot", stage.board.getWord());
        // A selected tile's flash sprite has aH() 1.
        assertEquals(1, t.getFlashSprite().aH());
        // Tapping the last selected tile drops it: the word reads "ko" and the tile's flash goes
        // back to 0. The next tap selects it again.
        GameDriver.tap(activity, t);
        assertEquals("ko", stage.wordText.getText().toString());
        assertEquals(0, t.getFlashSprite().aH());
        GameDriver.tap(activity, t);

        // Resetting CloseGuard first means only this submit's unclosed resources are counted.
        ShadowCloseGuard.reset();
        GameDriver.tap(activity, stage.submitButton);
        // k 2 + o 1 + t 2 points (the dictionary's value column), and the lookup's cursor is closed.
        assertEquals(5, stage.level.getState().getScore());
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
        assertEquals("Wynik: 5", stage.scoreText.getText().toString());
        assertTrue(stage.level.getSelected().isEmpty());
        // Each scored cell gets a new sprite at the same K() and L(), and the old sprite leaves
        // aF().
        for (LetterSprite old : new LetterSprite[] {k, o, t}) {
            LetterSprite fresh = at(stage, old.getOwner().getRow(), old.getOwner().getCol());
            assertNotSame(old, fresh);
            assertFalse(stage.aF().contains(old));
            assertTrue(stage.aF().contains(fresh));
            assertEquals(old.K(), fresh.K(), 0);
            assertEquals(old.L(), fresh.L(), 0);
        }
        // The word's letters from the first on, as new tiles.
        String letters = "";
        for (LetterSprite letter : (ArrayList<LetterSprite>) stage.board.findLetters("kot")) {
            letters += letter.getLetter();
        }
        assertEquals("kot", letters);
    }

    @Test
    public void aWordNotInTheDictionaryScoresNothingAndIsDropped() {
        GameStage stage = startLevel(1);
        // Row 2 spells "tkt", which the dictionary lacks.
        LetterSprite t = at(stage, 2, 0), k = at(stage, 2, 1), t2 = at(stage, 2, 2);
        tapWord("tkt", t, k, t2);
        GameDriver.tap(activity, stage.submitButton);
        assertEquals(0, stage.level.getState().getScore());
        assertTrue(stage.level.getSelected().isEmpty());
        assertEquals("", stage.wordText.getText().toString());
        // An unscored word leaves the same sprites in their cells, unlit.
        assertSame(k, at(stage, 2, 1));
        assertEquals(0, k.getFlashSprite().aH());
    }

    @Test
    public void lettersArePickedInProportionToTheirLikelihood() {
        GameStage stage = startLevel(1);
        // Over 20000 draws, about 8.9 / 100.1 × 20000 ≈ 1778 a's and 0.3 / 100.1 × 20000 ≈ 60 f's
        // are expected, within shares of 0.01 and 0.002.
        int draws = 20000, a = 0, f = 0;
        for (int i = 0; i < draws; i++) {
            String letter = stage.board.pickRandomLetter().getLetter();
            a += letter.equals("a") ? 1 : 0;
            f += letter.equals("f") ? 1 : 0;
        }
        // Likelihoods sum to 100.1: a has 8.9, f 0.3.
        assertEquals(8.9 / 100.1, a / (double) draws, 0.01);
        assertEquals(0.3 / 100.1, f / (double) draws, 0.002);
    }

    @Test
    public void specialLettersAppearEveryFiveSecondsFromTheirConfiguredLevel() {
        GameStage stage = startLevel(2);
        // The extra 0.5 s is margin past the 20 s arrival.
        GameDriver.run(20.5);
        // Level 2 has only dead ends; the round reaches them at 20 seconds.
        assertEquals(1, ofKind(stage, CellType.DeadEnd).size());
        // The other 35 of the 36 tiles are still Normal.
        assertEquals(35, ofKind(stage, CellType.Normal).size());

        stage = startLevel(10);
        // Running 40.5 s covers the arrivals from 5 s to 40 s.
        GameDriver.run(40.5);
        // Time, points and multiplier came at 5, 10 and 15 s and their 10 s countdowns are over;
        // dead end, spy, TNT, crack and cloud came at 20 to 40 s.
        for (CellType kind : new CellType[] {CellType.DeadEnd, CellType.Spy, CellType.Tnt, CellType.Crack,
                CellType.Cloud}) {
            assertEquals(kind.name(), 1, ofKind(stage, kind).size());
        }
        // 36 - 5 = 31: the three bonus tiles have gone back to Normal.
        assertEquals(31, ofKind(stage, CellType.Normal).size());
    }

    @Test
    public void bonusLettersAddTimeAndPointsAndMultiplyUntilTheirCountdownEnds() {
        GameStage stage = startLevel(10);
        // One of each bonus tile is placed at once, without waiting for their timed arrival.
        stage.board.triggerTimer();
        stage.board.triggerPoints();
        stage.board.triggerMultiplier();
        LetterSprite time = ofKind(stage, CellType.NormalTime).get(0);
        LetterSprite point = ofKind(stage, CellType.NormalPoint).get(0);
        LetterSprite multiplier = ofKind(stage, CellType.NormalMultiplier).get(0);
        // The bonus tiles are relabelled to k, o, t so the word scores.
        tapWord("kot", time, point, multiplier);
        GameDriver.tap(activity, stage.submitButton);
        // Level 10: (k 2 + o 1 + t 2 + 15 points) x 3, and 15 more seconds.
        assertEquals(60, stage.level.getState().getScore());
        assertEquals(135, stage.level.getState().getTime());

        stage.board.triggerTimer();
        stage.board.triggerPoints();
        stage.board.triggerMultiplier();
        // New bonuses are triggered after the submit, so the earlier ones are not among them.
        ArrayList<LetterSprite> bonuses = new ArrayList<>(ofKind(stage, CellType.NormalTime));
        bonuses.addAll(ofKind(stage, CellType.NormalPoint));
        bonuses.addAll(ofKind(stage, CellType.NormalMultiplier));
        assertEquals(3, bonuses.size());
        // 11.5 s is 2 s of entrance plus 9.5 s of the 10 s countdown, so each bonus has under 1 s
        // left.
        GameDriver.run(11.5);
        assertCountdownsAlmostOver(bonuses);
        // 2 s entrance, then the 10 s countdown.
        GameDriver.run(1);
        // By 12.5 s each bonus is Normal again, with no listener and no e(1) or e(3) child.
        for (LetterSprite bonus : bonuses) {
            assertEquals(CellType.Normal, bonus.getBehavior());
            assertNull(bonus.getLetterListener());
            assertNull(bonus.e(1));
            assertNull(bonus.e(3));
        }
    }

    /**
     * Each bonus's e(1) child has G() true and under one second left.
     */
    private static void assertCountdownsAlmostOver(ArrayList<LetterSprite> bonuses) {
        for (LetterSprite bonus : bonuses) {
            assertTrue(bonus.e(1).G());
            assertTrue(bonus.getBonusAction().getSecondsLeft() < 1);
        }
    }

    @Test
    public void obstaclesAreNeverSelectedAndStayUntilATntExplodesBesideThem() {
        GameStage stage = startLevel(10);
        ArrayList<Tile> tiles = new ArrayList<>();
        // Builds a saved board: TNT at 0,0, a dead end at 1,1, a spy at 5,5 and Normal elsewhere,
        // every tile with letter "a".
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                Tile tile = new Tile();
                String cell = row + "," + col;
                tile.setType(cell.equals("0,0") ? "Tnt" : cell.equals("1,1") ? "DeadEnd" : cell.equals("5,5") ? "Spy"
                        : "Normal");
                tile.setBoardPosition(cell);
                tile.setCode("a");
                // A one-second fuse (ten steps of 0.1 s).
                tile.setTimeLeft(10);
                tiles.add(tile);
            }
        }
        GameState state = new GameState();
        // 100 s left, so the saved state is restored rather than started afresh, as a level with 0
        // left would be.
        state.setTime(100);
        // Stored for level 10 with an empty selection; the startLevel(10) that follows loads it.
        stage.database.saveSceneState(stage, 10, state, tiles, new ArrayList<>());
        activity.startLevel(10);
        GameDriver.run(0.1);
        stage = (GameStage) activity.n().d();
        LetterSprite tnt = at(stage, 0, 0), deadEnd = at(stage, 1, 1), spy = at(stage, 5, 5);
        assertEquals(CellType.Tnt, tnt.getBehavior());

        for (LetterSprite obstacle : new LetterSprite[] {deadEnd, spy}) {
            // Selecting 3,3 and then tapping an obstacle clears the whole selection and leaves
            // both tiles unlit, with the obstacle's shadow sprite at G() false.
            GameDriver.tap(activity, at(stage, 3, 3));
            assertEquals(1, stage.level.getSelected().size());
            GameDriver.tap(activity, obstacle);
            assertTrue(stage.level.getSelected().isEmpty());
            assertEquals(0, at(stage, 3, 3).getFlashSprite().aH());
            assertEquals(0, obstacle.getFlashSprite().aH());
            assertFalse(obstacle.getShadowSprite().G());
        }

        // 2 s entrance, then the fuse; when it has burnt the nine blast sprites play, then the tiles change.
        GameDriver.run(2.85);
        // At 2.85 s the TNT sprite still holds its cell, and exactly nine of its c.f.a_2 children
        // with G() true use the blast sheet.
        assertSame(tnt, at(stage, 0, 0));
        int blasts = 0;
        for (int i = 0; i < tnt.U(); i++) {
            if (tnt.f(i) instanceof org.andengine.c.f.a_2 && tnt.f(i).G()
                    && ((org.andengine.c.f.a_2) tnt.f(i)).C() == ResourceManager.getInstance(activity).getBlastSheet()) {
                blasts++;
            }
        }
        assertEquals(9, blasts);
        // By 3.5 s the four cells at rows 0 to 1 and columns 0 to 1 hold Normal tiles in aF(). The
        // dead end at 1,1 has left specialSprites, and the spy at 5,5 is untouched.
        GameDriver.run(0.65);
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                LetterSprite fresh = at(stage, row, col);
                assertEquals(CellType.Normal, fresh.getBehavior());
                assertTrue(stage.aF().contains(fresh));
            }
        }
        assertFalse(stage.aF().contains(tnt));
        assertFalse(stage.board.specialSprites.contains(deadEnd));
        assertSame(spy, at(stage, 5, 5));
        assertEquals(CellType.Spy, spy.getBehavior());
    }

    @Test
    public void aCloudBlocksItsTileForTenSecondsAndACrackBreaksAfterThree() {
        GameStage stage = startLevel(10);
        // One crack and one cloud tile are placed at once.
        stage.board.triggerCrack();
        stage.board.triggerCloud();
        LetterSprite crack = ofKind(stage, CellType.Crack).get(0);
        LetterSprite cloud = ofKind(stage, CellType.Cloud).get(0);
        // While clouded, the tile is out of aF().
        assertFalse(stage.aF().contains(cloud));

        // At 10.2 s the cloud has lifted, with no e(6) child, while the crack's e(6) child shows
        // frame 1.
        GameDriver.run(10.2);
        assertEquals(CellType.Normal, cloud.getBehavior());
        assertTrue(stage.aF().contains(cloud));
        assertNull(cloud.e(6));
        org.andengine.c.f.j crackTile = (org.andengine.c.f.j) crack.e(6);
        assertEquals(1, crackTile.aH());

        // Every 10 s the crack steps on: frame 2 at 20.2 s, then at 30.2 s a new sprite takes its
        // cell.
        GameDriver.run(10);
        assertEquals(2, crackTile.aH());
        assertSame(crack, at(stage, crack.getOwner().getRow(), crack.getOwner().getCol()));
        GameDriver.run(10);
        LetterSprite fresh = at(stage, crack.getOwner().getRow(), crack.getOwner().getCol());
        assertNotSame(crack, fresh);
        assertFalse(stage.aF().contains(crack));
        assertTrue(stage.aF().contains(fresh));
    }

    @Test
    public void theTimeRunsDownAndAtZeroTheLevelEnds() {
        GameStage stage = startLevel(10);
        // Half of the 120 s is gone, within 1.
        GameDriver.run(60);
        assertEquals(60, stage.level.getState().getTime(), 1);
        assertEquals("Czas: " + stage.level.getState().getTime(), stage.timeText.getText().toString());

        // A bonus letter whose entrance is running when the time runs out stays as it is.
        stage.board.triggerTimer();
        LetterSprite bonus = ofKind(stage, CellType.NormalTime).get(0);
        // The same drain as runOut in the level menus test: 1 s left, then 1.1 s.
        stage.level.getState().setTime(1);
        GameDriver.run(1.1);
        assertEquals(0, stage.level.getState().getTime());
        assertEquals("Czas: 0", stage.timeText.getText().toString());
        // After the end, the submit button and the tiles have left aF(), and a tap selects
        // nothing.
        assertFalse(stage.aF().contains(stage.submitButton));
        LetterSprite tile = at(stage, 0, 0);
        assertFalse(stage.aF().contains(tile));
        GameDriver.tap(activity, tile);
        assertTrue(stage.level.getSelected().isEmpty());
        // Fifteen seconds later the clock is still at 0 and the bonus is still NormalTime.
        GameDriver.run(15);
        assertEquals(0, stage.level.getState().getTime());
        assertEquals(CellType.NormalTime, bonus.getBehavior());
        // A level with no time left starts afresh.
        assertEquals(GameStage.LEVEL_SECONDS, startLevel(10).level.getState().getTime());
    }

    @Test
    public void leavingALevelSavesItAndStartingItAgainRestoresIt() {
        GameStage stage = startLevel(10);
        stage.board.triggerTimer();
        LetterSprite bonus = ofKind(stage, CellType.NormalTime).get(0);
        // Score 42, two tiles selected and 3 s run make up the state to be saved.
        stage.level.getState().setScore(42);
        LetterSprite first = at(stage, 4, 4), second = at(stage, 3, 2);
        GameDriver.tap(activity, first);
        GameDriver.tap(activity, second);
        GameDriver.run(3);
        // The bonus's time left and every cell's letter are captured before leaving the level.
        float bonusLeft = bonus.getBonusAction().getTimeLeft();
        String[][] letters = new String[6][6];
        for (LetterSprite letter : stage.level.getLetterSprites()) {
            letters[letter.getOwner().getRow()][letter.getOwner().getCol()] = letter.getLetter();
        }

        // Pause and resume, then starting level 10 again, restore the level without any
        // GameDriver.run.
        controller.pause();
        controller.resume();
        activity.startLevel(10);
        GameStage restored = (GameStage) activity.n().d();
        assertNotSame(stage, restored);
        assertEquals(42, restored.level.getState().getScore());
        // 117 = 120 - the 3 s run before the pause.
        assertEquals(117, restored.level.getState().getTime());
        for (LetterSprite letter : restored.level.getLetterSprites()) {
            assertEquals(letters[letter.getOwner().getRow()][letter.getOwner().getCol()], letter.getLetter());
            assertTrue(restored.aF().contains(letter));
        }
        ArrayList<LetterSprite> selected = restored.level.getSelected();
        // The selection keeps its order, 4,4 then 3,2, and its first tile is still lit.
        assertEquals(2, selected.size());
        assertSame(at(restored, 4, 4), selected.get(0));
        assertSame(at(restored, 3, 2), selected.get(1));
        assertEquals(1, selected.get(0).getFlashSprite().aH());
        LetterSprite restoredBonus = at(restored, bonus.getOwner().getRow(), bonus.getOwner().getCol());
        assertEquals(CellType.NormalTime, restoredBonus.getBehavior());
        // The bonus's countdown is restored to within 0.01 s.
        assertEquals(bonusLeft, restoredBonus.getBonusAction().getTimeLeft(), 0.01);

        // Going back to the map saves too; another level starts afresh.
        restored.level.getState().setScore(50);
        // Going to the map saves score 50; level 9 starts afresh, and level 10 comes back with 50.
        activity.openMap();
        assertEquals(GameStage.LEVEL_SECONDS, startLevel(9).level.getState().getTime());
        activity.startLevel(10);
        assertEquals(50, ((GameStage) activity.n().d()).level.getState().getScore());
    }
}
