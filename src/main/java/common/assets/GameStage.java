package common.assets;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.TaskAwardsDatabase;
import common.View.CellType;
import common.View.GameMenuScene;
import common.View.GameScene;
import common.View.LetterSprite;
import common.View.SceneOwner;
import common.View.StageMenu;
import common.View.TimeShopView;
import common.game.LetterOwner;
import common.tutorial.TutorialBuilder;
import common.tutorial.TutorialCallback;
import game.model.GameState;
import game.model.Tile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A level: a 6x6 board of letter tiles, the score, the seconds left, the word being built and a
 * button that submits it. A word in the dictionary scores its letters' values and its tiles get
 * new letters; any other word is dropped. At 0 seconds the level ends.
 * <p>
 * Level n takes entry n of each value list of assets/levels.json (the last entry past the end),
 * and each kind of special letter appears from its LEVEL_FOR_* level on. Every TRIGGER_PERIOD
 * seconds of level time the stage fires the next trigger of the round time, points, multiplier,
 * dead end, spy, TNT, crack, cloud; the trigger acts only from its level on (crack and cloud only
 * while fewer than CRACK_LIMIT / CLOUD_LIMIT are on the board) and turns a random normal tile
 * that is not selected into its kind, so a level with every kind gets one special letter each
 * 5 seconds and each kind once in 40. Countdowns are 10 seconds, after a 2-second entrance for
 * bonus and TNT letters.
 * <ul>
 * <li>Time, points, multiplier: used in a word, the letter adds its value in seconds to the
 * time, adds its value to the word's points, or multiplies them; when its countdown ends unused
 * it turns back to a normal letter.</li>
 * <li>Dead end, spy: never selected; a tap on one drops the word being built. They stay until a
 * TNT explodes next to them.</li>
 * <li>TNT: used in a word it is defused; else when its fuse ends it explodes: its blast plays,
 * then its tile and the tiles around it get new letters.</li>
 * <li>Crack: the crack grows at the end of each countdown and the letter breaks after the third,
 * getting a new letter.</li>
 * <li>Cloud: the tile can't be tapped until its countdown ends.</li>
 * </ul>
 * Leaving the level saves it (save()); starting the same level again restores it while it has
 * time left. At the start the stage's tutorial hint for its stored phase may show.
 * <p>
 * A pause button opens the pause menu (GameMenuScene) and a time button the time shop
 * (TimeShopView). While either or a hint is open the level waits: its time and everything on the
 * board (countdowns, fuses, entrances) stand still and the board takes no taps. When the time runs
 * out the board stops for good, the result (StageMenu) shows, and the next stage unlocks
 * on the map. Popups and hint panels go above the board (PANEL_Z).
 */
public class GameStage extends BaseScene implements BoardListener, MenuController, SceneOwner, GameScreen, TutorialCallback {

    /**
     * Time of a fresh level, in seconds. A restored level keeps its saved time instead.
     */
    static final int LEVEL_SECONDS = 120;
    /**
     * With eight trigger kinds the cycle repeats every 8 * 5 = 40 seconds of level time.
     */
    static final int TRIGGER_PERIOD = 5;
    /**
     * Tile size in layout units before scaling. Six tiles span 468 units, right of x 60 and down
     * from y 504.
     */
    private static final float TILE = 78;

    final LevelBoard board;
    final GameLevel level;
    final TaskAwardsDatabase database;
    final org.andengine.c.g.b_2 scoreText;
    final org.andengine.c.g.b_2 timeText;
    final org.andengine.c.g.b_2 wordText;
    final org.andengine.c.f.d submitButton;
    final TutorialBuilder tutorial;
    final org.andengine.c.f.d pauseButton;
    final org.andengine.c.f.d timeButton;
    final GameMenuScene pauseMenu;
    final TimeShopView timeShop;
    final StageMenu result;
    private final LevelClock clock = new LevelClock(this);
    /**
     * Carries the part of a second left over between frames, so short frames still add up to whole
     * seconds.
     */
    private float secondFraction;
    /**
     * Seconds counted by this stage object, which drive the trigger cycle. save() doesn't store
     * it, so a restored level starts the cycle again at the time trigger.
     */
    private int seconds;
    /** The touch areas that a pause took off the scene, given back on resume. */
    private final ArrayList<org.andengine.c.d.d> pausedAreas = new ArrayList<org.andengine.c.d.d>();

    public GameStage(org.andengine.d.a.b_2 activity, int levelNumber) {
        super(activity);
        ResourceManager resources = ResourceManager.getInstance(activity);
        a(resources.createBackgroundSprite());
        org.andengine.opengl.a.h font = resources.getBodyFont();
        scoreText = new org.andengine.c.g.b_2(750 * scaleX, 470 * scaleY, font, "", 20, activity.o());
        timeText = new org.andengine.c.g.b_2(750 * scaleX, 410 * scaleY, font, "", 20, activity.o());
        wordText = new org.andengine.c.g.b_2(750 * scaleX, 270 * scaleY, font, "", 36, activity.o());
        a(scoreText);
        a(timeText);
        a(wordText);
        submitButton = new org.andengine.c.f.d(750 * scaleX, 150 * scaleY, resources.getStartButton(), activity.o());
        submitButton.q(0.4f * scaleX);
        submitButton.a(new SubmitWordListener(this));
        a(submitButton);
        // The button is attached above for drawing and registered here for taps. It needs both to
        // react.
        a((org.andengine.c.d.d) submitButton);
        OpenMenuListener menus = new OpenMenuListener(this);
        pauseButton = addMenuButton(880, 515, "PAUZA", menus);
        timeButton = addMenuButton(750, 350, "KUP CZAS", menus);
        pauseMenu = new GameMenuScene(activity);
        pauseMenu.b(width / 2f, height / 2f);
        pauseMenu.setController(this);
        pauseMenu.setListener((ActivityCallbacks) activity);
        timeShop = new TimeShopView(width / 2f, height / 2f, this, activity);
        timeShop.d(PANEL_Z);
        result = new StageMenu(activity, (ActivityCallbacks) activity);

        board = new LevelBoard(activity);
        // The "\\A" delimiter reads the whole stream as one token. An empty file makes next()
        // throw NoSuchElementException, which isn't caught here.
        try (Scanner config = new Scanner(activity.getAssets().open("levels.json"), "UTF-8")) {
            board.loadConfig(new JSONObject(config.useDelimiter("\\A").next()));
        } catch (IOException | JSONException e) {
            // The level can't run without its config, so the failure is rethrown unchecked.
            throw new IllegalStateException("assets/levels.json", e);
        }
        board.loadResources();
        database = new TaskAwardsDatabase(activity);
        // Opened writable because the same database later takes save().
        database.openWritableDatabase();
        GameState state = database.loadSceneState(this);
        // The save is used only for this level number and only while it has time left. endLevel
        // and forgetSave store 0 seconds, so after them the level starts afresh.
        boolean restore = database.loadSceneLevel(this) == levelNumber && state.getTime() > 0;
        if (!restore) {
            state = new GameState();
            state.setTime(LEVEL_SECONDS);
        }
        level = new GameLevel(levelNumber, this, state);
        board.setLevel(level);
        board.listener = this;
        if (restore) {
            // The saved tiles come back with their letters and kinds. A fresh level instead gets
            // 36 random letters.
            board.rebuildLetters(database.loadLettersOnBoard());
        } else {
            fillBoard();
        }
        // Runs for both branches, once every letter has its cell.
        placeLetters();
        if (restore) {
            try {
                // The selection is restored after placement, from the tiles saved as selected.
                level.getSelected().addAll(board.resolveTiles(database.loadSelectedLetters()));
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Registered last, so no tick can reach a half-built board.
        a(clock);
        tutorial = new TutorialBuilder(this, activity);
        tutorial.setScale(scaleX);
        createScene();
        // Fills in the score, time and word labels before the first tick.
        onChanged();
    }

    /** Shows the stage's tutorial for its stored phase; called once the level is the engine's scene. */
    public void startTutorial() {
        tutorial.showStageTutorial(level.getLevelNumber(), this);
    }

    /**
     * The level waits while the panel is open. The panel's next button, registered last as the
     * panel was built, stays touchable.
     */
    @Override
    public void showTutorial(org.andengine.c.a_2 panel) {
        // pauseGame also takes the panel's buttons. The last one taken, the next button, is given
        // back so the hint can be closed.
        pauseGame();
        a(pausedAreas.remove(pausedAreas.size() - 1));
        panel.b(width / 2, height / 2);
        panel.d(PANEL_Z);
        a(panel);
        X();
    }

    /** The hint has closed, or the stage's tutorial is over: the level goes on. */
    @Override
    public void finishTutorial() {
        resumeGame();
    }

    private org.andengine.c.f.d addMenuButton(float x, float y, String text, org.andengine.c.f.e listener) {
        ResourceManager resources = ResourceManager.getInstance(activity);
        org.andengine.c.f.d button = new org.andengine.c.f.d(x * scaleX, y * scaleY, resources.getFlagSprite(), activity.o());
        button.q(0.4f * scaleX);
        button.a(new org.andengine.c.g.b_2(button.M() / 2, button.N() / 2, resources.getBodyFont(), text, activity.o()));
        button.a(listener);
        a(button);
        a((org.andengine.c.d.d) button);
        return button;
    }

    private void fillBoard() {
        ArrayList<LetterSprite> letters = new ArrayList<>();
        // 6 rows by 6 columns give 36 letters, each owned by its row and column.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                LetterSprite letter = board.pickRandomLetter();
                letter.setOwner(new LetterOwner(row, col));
                letters.add(letter);
            }
        }
        level.setLetterSprites(letters);
    }

    /** Lays the tiles out by their cells, row 0 at the top, and registers them for taps. */
    private void placeLetters() {
        for (LetterSprite letter : level.getLetterSprites()) {
            // Centres each tile in its cell. Column 0 is at x (60 + 39) = 99 and column 5 at 489.
            // Row 0 is at y 465 and row 5 at 75, all before scaling.
            letter.b((60 + TILE * (letter.getOwner().getCol() + 0.5f)) * scaleX,
                    (504 - TILE * (letter.getOwner().getRow() + 0.5f)) * scaleY);
            a(letter);
            a((org.andengine.c.d.d) letter);
        }
        // Runs once, after every tile is attached.
        board.refreshDepths();
    }

    /** Counts the level time down in whole seconds and fires the special-letter triggers. */
    void tick(float elapsed) {
        GameState state = level.getState();
        secondFraction += elapsed;
        // Catches up on long frames. A 2.5 s frame counts two seconds and carries 0.5. The loop
        // stops at 0 seconds and leaves any rest unspent.
        while (secondFraction >= 1 && state.getTime() > 0) {
            secondFraction -= 1;
            state.setTime(state.getTime() - 1);
            // Seconds 5, 10, ... give rounds 0, 1, .... For example, second 35 gives round 6, the
            // crack.
            if (++seconds % TRIGGER_PERIOD == 0) {
                trigger(seconds / TRIGGER_PERIOD - 1);
            }
            // endLevel runs on the tick that reaches 0. The loop then exits, because the time is
            // no longer above 0.
            if (state.getTime() == 0) {
                endLevel();
            }
            onChanged();
        }
    }

    private void trigger(int round) {
        // Round 8 starts the order again with the time trigger.
        switch (round % 8) {
            case 0: board.triggerTimer(); break;
            case 1: board.triggerPoints(); break;
            case 2: board.triggerMultiplier(); break;
            case 3: board.triggerDeadEnd(); break;
            case 4: board.triggerSpy(); break;
            case 5: board.triggerTnt(); break;
            case 6: board.triggerCrack(); break;
            default: board.triggerCloud(); break;
        }
    }

    /**
     * Scores the selected word when the dictionary has it: the letters' values, then each
     * special letter's effect; its tiles get new letters. The selection is cleared either way.
     */
    void submitWord() {
        // A copy, because replacing letters and clearing the selection change the live list.
        ArrayList<LetterSprite> selected = new ArrayList<LetterSprite>(level.getSelected());
        ResourceManager resources = ResourceManager.getInstance(activity);
        // An empty selection is never looked up in the dictionary.
        if (!selected.isEmpty() && resources.getDictionary().wordExists(board.getWord())) {
            int points = 0;
            for (LetterSprite letter : selected) {
                // Every selected letter must be in the letter codes; its value sits at the same
                // index of the values.
                int index = resources.getLetterCodes().indexOf(letter.getLetter());
                points += resources.getLetterValues().get(index);
            }
            // Effects act in selection order on the running total. With letters worth 5, a points
            // bonus of 10 and a multiplier of 2, the word scores 30 if the points letter comes
            // first and 20 if it comes last.
            for (LetterSprite letter : selected) {
                if (letter.getLetterListener() != null) {
                    points = letter.getLetterListener().onLetterUsed(letter, points);
                }
            }
            level.getState().setScore(level.getState().getScore() + points);
            // Replaced only after scoring, because the listeners still read the used letters.
            for (LetterSprite letter : selected) {
                level.replaceLetter(board, letter);
            }
            board.refreshDepths();
        }
        // Runs whether or not the word scored, so the tiles always lose their selected look.
        board.turnOff(selected);
        level.clearSelection();
        onChanged();
    }

    /**
     * Stops the level while a menu or a hint covers it: its time, everything on the board (the
     * letters' countdowns, fuses and entrances) and the taps on the board and its buttons.
     */
    void pauseGame() {
        // Without the clock the level time stands still.
        b(clock);
        freezeBoard(true);
        // Works on a copy, because areas are unregistered while iterating.
        for (Object area : new ArrayList<Object>(aF())) {
            pausedAreas.add((org.andengine.c.d.d) area);
            b((org.andengine.c.d.d) area);
        }
    }

    /**
     * Lets the time and the board run again from where they stood, and gives back the taps that
     * pauseGame took, but for letters no longer on the board.
     */
    public void resumeGame() {
        // At 0 seconds the level is over, so the clock and board stay stopped and only the taps
        // come back.
        if (level.getState().getTime() > 0) {
            // Removed first so the clock is never registered twice.
            b(clock);
            a(clock);
            freezeBoard(false);
        }
        for (org.andengine.c.d.d area : pausedAreas) {
            // Skips areas that are already registered, and letters that were replaced while the
            // level was paused.
            if (!aF().contains(area) && (!(area instanceof LetterSprite) || level.getLetterSprites().contains(area))) {
                a(area);
            }
        }
        pausedAreas.clear();
    }

    /** The letters and all on them (countdowns, fuses, entrances) stand still, or go on. */
    private void freezeBoard(boolean frozen) {
        for (LetterSprite letter : level.getLetterSprites()) {
            letter.setIgnoreUpdate(frozen);
        }
    }

    /**
     * Ends the level: the time and the board stop for good (no taps; no letter changes any more,
     * not even one whose entrance was running), and the level is saved with no time left, so
     * starting it again starts afresh. The level is finished: the next stage unlocks and the
     * result shows over the board.
     */
    public void endLevel() {
        // Stops the clock first, so no tick can run endLevel a second time.
        b(clock);
        b((org.andengine.c.d.d) submitButton);
        b((org.andengine.c.d.d) pauseButton);
        b((org.andengine.c.d.d) timeButton);
        freezeBoard(true);
        for (LetterSprite letter : level.getLetterSprites()) {
            b((org.andengine.c.d.d) letter);
        }
        // Through tick the time is already 0 here, so this save makes the next start fresh.
        save();
        unlockNextStage();
        result.showResult(level.getLevelNumber(), level.getState().getScore());
    }

    /** The next stage, if there is one and it is still locked, unlocks and is revealed on the map. */
    private void unlockNextStage() {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        int next = level.getLevelNumber() + 1;
        // Only raises the stored border, from a default of 1, and never past GameScene.STAGES.
        if (next <= GameScene.STAGES && next > prefs.getInt("unlockedStageBorder", 1)) {
            // commit writes synchronously, so the map reads the new border and its reveal flag.
            prefs.edit().putInt("unlockedStageBorder", next).putBoolean("animateStageBorder", true).commit();
        }
    }

    /** Saves the level with no time left, so the next start of it is fresh. */
    public void forgetSave() {
        // Saving with 0 seconds makes the constructor ignore the save.
        level.getState().setTime(0);
        save();
    }

    /** Saves the board, the selection and the level's state in TaskAwardsDatabase. */
    public void save() {
        ArrayList<Tile> tiles = new ArrayList<>();
        ArrayList<Tile> selected = new ArrayList<>();
        for (LetterSprite letter : level.getLetterSprites()) {
            tiles.add(toTile(letter));
        }
        for (LetterSprite letter : level.getSelected()) {
            selected.add(toTile(letter));
        }
        database.saveSceneState(this, level.getLevelNumber(), level.getState(), tiles, selected);
    }

    /** Crack and cloud letters are saved as normal ones: the board rebuilds no countdown for them. */
    private Tile toTile(LetterSprite letter) {
        Tile tile = new Tile();
        CellType type = letter.getBehavior();
        // The constructor rebuilds no countdown for these, so they come back as plain letters.
        tile.setType((type == CellType.Crack || type == CellType.Cloud ? CellType.Normal : type).name());
        tile.setBoardPosition(letter.getOwner().toString());
        tile.setCode(letter.getLetter());
        // 1 marks a tile that was in the word being built.
        tile.setState(level.getSelected().contains(letter) ? 1 : 0);
        if (letter.getBonusAction() != null) {
            tile.setTimeLeft(letter.getBonusAction().getTimeLeft());
        }
        // Child 1 is the countdown bar, and its scale goes into both bar fields.
        if (letter.e(1) != null) {
            tile.setBarStateFirst(letter.e(1).P());
            tile.setBarStateSecond(letter.e(1).P());
        }
        return tile;
    }

    /** The pause menu shows the level's score; the level stops beneath it. */
    @Override
    public void prepareMenu(GameMenuScene menu) {
        pauseGame();
        if (!menu.H()) {
            a(menu);
        }
        // The menu takes the scene's touches while it is open. They are cleared when it hides.
        setOnSceneTouchListener(menu);
        menu.setLeftStarCount(level.getState().getScore());
    }

    @Override
    public void onMenuVisibilityChanged(boolean visible, GameMenuScene menu) {
        if (visible) {
            menu.openMenu();
        } else {
            // Removing the menu's touch listener first gives taps back to the board.
            setOnSceneTouchListener(null);
            resumeGame();
        }
    }

    @Override
    public void onMenuShown(GameMenuScene menu) {
    }

    @Override
    public void onMenuFadeInStarted(GameMenuScene menu) {
    }

    /** Seconds bought in the time shop. */
    @Override
    public void addTime(int seconds) {
        // Bought seconds have no cap, so the time can exceed LEVEL_SECONDS.
        level.getState().setTime(level.getState().getTime() + seconds);
        onChanged();
    }

    /** The time shop has closed: the level goes on. */
    @Override
    public void onExitFinished() {
        resumeGame();
    }

    @Override
    public void onBackdropExitFinished() {
    }

    @Override
    public void onAllEntriesFinished() {
    }

    @Override
    public void onEntryStarted() {
    }

    @Override
    public void onChanged() {
        // These are the on-screen labels, kept as they are.
        scoreText.a("Wynik: " + level.getState().getScore());
        timeText.a("Czas: " + level.getState().getTime());
        wordText.a(board.getWord());
    }
}
