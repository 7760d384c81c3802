/*
 * Keeps the game's saved progress in one local SQLite file. The six tables are created together.
 * Scene progress is written by saveSceneState and read back by loadSceneState, loadSceneLevel,
 * loadLettersOnBoard and loadSelectedLetters. All of these use the public database field, so
 * openWritableDatabase must run before any of them and close must run after them. Scene rows are
 * keyed by the scene object's simple class name. The two letter tables are emptied on every save,
 * so they hold only the tiles of whichever scene was saved last. Booleans are stored as 0 or 1,
 * tile states as ordinals and bar state as one text value.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.assets.BaseScene;
import game.model.GameState;
import game.model.Tile;

import java.util.ArrayList;
import java.util.List;

public class TaskAwardsDatabase extends SQLiteOpenHelper
{

	private String taskTableSql = "CREATE TABLE tasks (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  description TEXT,\n" +
			"  type INTEGER,\n" +
			"  difficulty TEXT,\n" +
			"  repeatCount INTEGER,\n" +
			"  points INTEGER,\n" +
			"  szyflings INTEGER,\n" +
			"  time INTEGER,\n" +
			"  accessWords TEXT,\n" +
			"  letterCount INTEGER,\n" +
			"  words TEXT,\n" +
			"  isDone INTEGER,\n" +
			"  award INTEGER,\n" +
			"  startTime TEXT\n" +
			")";

	/**
	 * Same columns as tasks, in the same order.
	 */
	private String currentTableSql = "CREATE TABLE current (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  description TEXT,\n" +
			"  type INTEGER,\n" +
			"  difficulty TEXT,\n" +
			"  repeatCount INTEGER,\n" +
			"  points INTEGER,\n" +
			"  szyflings INTEGER,\n" +
			"  time INTEGER,\n" +
			"  accessWords TEXT,\n" +
			"  letterCount INTEGER,\n" +
			"  words TEXT,\n" +
			"  isDone INTEGER,\n" +
			"  award INTEGER,\n" +
			"  startTime TEXT\n" +
			")";

	/**
	 * Holds the tasks columns plus oneShot and title at the end.
	 */
	private String awardsTableSql = "CREATE TABLE awards (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  description TEXT,\n" +
			"  type INTEGER,\n" +
			"  difficulty TEXT,\n" +
			"  repeatCount INTEGER,\n" +
			"  points INTEGER,\n" +
			"  szyflings INTEGER,\n" +
			"  time INTEGER,\n" +
			"  accessWords TEXT,\n" +
			"  letterCount INTEGER,\n" +
			"  words TEXT,\n" +
			"  isDone INTEGER,\n" +
			"  award INTEGER,\n" +
			"  startTime TEXT,\n" +
			"  oneShot INTEGER,\n" +
			"  title TEXT)";

	/**
	 * One row per scene type. saveSceneState fills sceneType, visibleIndex, score, time, the three
	 * 0/1 states and dictionaryHint, and leaves otherViewType, sentence and accessWord as NULL.
	 */
	private String scenesTableSql = "CREATE TABLE scenes (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  sceneType TEXT,\n" +
			"  otherViewType INTEGER,\n" +
			"  visibleIndex INTEGER,\n" +
			"  sentence TEXT,\n" +
			"  accessWord TEXT,\n" +
			"  score INTEGER,\n" +
			"  time INTEGER,\n" +
			"  gunState INTEGER,\n" +
			"  dictionaryState INTEGER,\n" +
			"  dictionaryHint TEXT,\n" +
			"  glassState INTEGER\n" +
			")";

	private String lettersTableSql = "CREATE TABLE lettersOnBoard (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  type TEXT,\n" +
			"  boardPosition TEXT,\n" +
			"  code TEXT,\n" +
			"  state INTEGER,\n" +
			"  timeLeft REAL,\n" +
			"  barState TEXT\n" +
			")";

	/**
	 * Same layout as lettersOnBoard, so insertTiles can fill either table with the same
	 * ContentValues.
	 */
	private String selectedLettersTableSql = "CREATE TABLE selectedLetters (\n" +
			"  id INTEGER PRIMARY KEY,\n" +
			"  type TEXT,\n" +
			"  boardPosition TEXT,\n" +
			"  code TEXT,\n" +
			"  state INTEGER,\n" +
			"  timeLeft REAL,\n" +
			"  barState TEXT\n" +
			")";
	/**
	 * Null until openWritableDatabase assigns it. Every load and save method here dereferences it,
	 * so a call made before opening fails.
	 */
	public SQLiteDatabase database;

	public TaskAwardsDatabase(Context context)
	{
		// Version 1 with the default cursor factory. Raising the version number sends existing
		// installs through onUpgrade.
		super(context,"taskAwards.sqlite",null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase)
	{
		sqLiteDatabase.execSQL(taskTableSql);
		sqLiteDatabase.execSQL(currentTableSql);
		sqLiteDatabase.execSQL(awardsTableSql);
		sqLiteDatabase.execSQL(scenesTableSql);
		sqLiteDatabase.execSQL(lettersTableSql);
		sqLiteDatabase.execSQL(selectedLettersTableSql);
	}

	/**
	 * Any version change drops all six tables and recreates them empty, so saved tasks, awards and
	 * scene progress are lost rather than migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
	{
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tasks");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS current");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS awards");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scenes");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lettersOnBoard");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS selectedLetters");
		onCreate(sqLiteDatabase);
	}

	public GameState loadSceneState(BaseScene scene) {
		// The key is getSimpleName, so scene classes with the same simple name in different
		// packages share one saved row.
		String query = "SELECT * FROM scenes WHERE sceneType = '" + scene.getClass().getSimpleName() + "'";
		Cursor cursor = database.rawQuery(query, null);
		GameState gameState = new GameState();
		// Only the first matching row is read. With no saved row the returned GameState keeps its
		// own defaults, and visibleIndex is left to loadSceneLevel.
		if (cursor.moveToFirst()) {
			gameState.setScore(cursor.getInt(cursor.getColumnIndex("score")));
			gameState.setTime(cursor.getInt(cursor.getColumnIndex("time")));
			// saveSceneState writes these as 0 or 1, and any nonzero value reads back as true.
			gameState.setGunState(cursor.getInt(cursor.getColumnIndex("gunState")) != 0);
			gameState.setDictionaryState(cursor.getInt(cursor.getColumnIndex("dictionaryState")) != 0);
			gameState.setGlassState(cursor.getInt(cursor.getColumnIndex("glassState")) != 0);
			gameState.setDictionaryHint(cursor.getString(cursor.getColumnIndex("dictionaryHint")));
		}
		cursor.close();
		return gameState;
	}


	/**
	 * Must be called before any query here. getWritableDatabase also runs onCreate or onUpgrade
	 * when the file is new or its stored version differs.
	 */
	public void openWritableDatabase() {
		database = getWritableDatabase();
	}

	/**
	 * Rebuilds every saved board tile, including timeLeft and bar state. The query has no ORDER
	 * BY, so tile order is whatever SQLite returns.
	 */
	public List loadLettersOnBoard() {
		List tiles = new ArrayList();
		String query = "SELECT * FROM lettersOnBoard";
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				Tile tile = new Tile();
				tile.setCode(cursor.getString(cursor.getColumnIndex("code")));
				tile.setType(cursor.getString(cursor.getColumnIndex("type")));
				tile.setBoardPosition(cursor.getString(cursor.getColumnIndex("boardPosition")));
				tile.setState(cursor.getInt(cursor.getColumnIndex("state")));
				tile.setTimeLeft(cursor.getFloat(cursor.getColumnIndex("timeLeft")));
				// barState holds two floats separated by '|'
				String barState = cursor.getString(cursor.getColumnIndex("barState"));
				// The bar is escaped because split takes a regex. For example "0.5|1.0" gives 0.5
				// and 1.0, while any other number of parts leaves the tile's bar values at their
				// defaults.
				String[] splitted = barState.split("\\|");
				if (splitted.length == 2) {
					tile.setBarStateFirst(Float.parseFloat(splitted[0]));
					tile.setBarStateSecond(Float.parseFloat(splitted[1]));
				}
				tiles.add(tile);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return tiles;
	}

	/**
	 * Unlike loadLettersOnBoard, this reads only code, type, position and state. The timeLeft and
	 * barState saved for these tiles are not restored.
	 */
	public List loadSelectedLetters() {
		List tiles = new ArrayList();
		String query = "SELECT * FROM selectedLetters";
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				Tile tile = new Tile();
				tile.setCode(cursor.getString(cursor.getColumnIndex("code")));
				tile.setType(cursor.getString(cursor.getColumnIndex("type")));
				tile.setBoardPosition(cursor.getString(cursor.getColumnIndex("boardPosition")));
				tile.setState(cursor.getInt(cursor.getColumnIndex("state")));
				tiles.add(tile);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return tiles;
	}
	/**
	 * Replaces the saved state of the scene's type in one transaction: its scenes row (the level
	 * number goes in visibleIndex), and every lettersOnBoard and selectedLetters row.
	 */
	public void saveSceneState(BaseScene scene, int level, GameState state, List<Tile> board, List<Tile> selected) {
		String sceneType = scene.getClass().getSimpleName();
		database.beginTransaction();
		try {
			// Only this scene type's row is removed, but both letter tables are emptied whichever
			// scene their rows came from.
			database.delete("scenes", "sceneType = ?", new String[] {sceneType});
			database.delete("lettersOnBoard", null, null);
			database.delete("selectedLetters", null, null);
			ContentValues values = new ContentValues();
			values.put("sceneType", sceneType);
			values.put("visibleIndex", level);
			values.put("score", state.getScore());
			values.put("time", state.getTime());
			values.put("gunState", state.getGunState() ? 1 : 0);
			values.put("dictionaryState", state.getDictionaryState() ? 1 : 0);
			values.put("glassState", state.getGlassState() ? 1 : 0);
			values.put("dictionaryHint", state.getDictionaryHint());
			database.insert("scenes", null, values);
			insertTiles("lettersOnBoard", board);
			insertTiles("selectedLetters", selected);
			// If any earlier step throws, this line is skipped and endTransaction rolls the whole
			// save back, so the previous save stays intact.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Runs inside saveSceneState's transaction. Type is written via name() and state as its
	 * ordinal, so renaming type constants or reordering state constants changes how existing rows
	 * map back to tiles.
	 */
	private void insertTiles(String table, List<Tile> tiles) {
		for (Tile tile : tiles) {
			ContentValues values = new ContentValues();
			values.put("type", tile.getType().name());
			// A tile without a position is stored as NULL instead of calling toString on null.
			values.put("boardPosition", tile.getPosition() == null ? null : tile.getPosition().toString());
			values.put("code", tile.getCode());
			values.put("state", tile.getState().ordinal());
			values.put("timeLeft", tile.getTimeLeft());
			// Writes first + "|" + second, the format that loadLettersOnBoard splits on.
			values.put("barState", tile.getBarStateFirst() + "|" + tile.getBarStateSecond());
			database.insert(table, null, values);
		}
	}

	/**
	 * The level number saveSceneState stored for the scene's type, or 0 when none is saved.
	 */
	public int loadSceneLevel(BaseScene scene) {
		Cursor cursor = database.rawQuery("SELECT visibleIndex FROM scenes WHERE sceneType = ?",
				new String[] {scene.getClass().getSimpleName()});
		try {
			// Column 0 is visibleIndex, the only column selected. The finally block closes the
			// cursor on both the found and not-found paths.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Closes only the handle from openWritableDatabase, so that method must have run first.
	 */
	public void close() {
		database.close();
	}
}
