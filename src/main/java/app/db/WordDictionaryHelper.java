/*
 * Gives read access to a prebuilt word dictionary that ships as an SQLite file among the app's
 * assets. The first construction copies the file into the app's databases directory. The
 * constructor then opens that copy directly with SQLiteDatabase.openDatabase, rather than through
 * the helper's empty onCreate and onUpgrade. Queries go through the public database field:
 * wordExists looks up a word, getMaxId reads the largest wordsLengthRange id, and five getters
 * each return one column of the letters table as a list. close releases both the directly opened
 * handle and the helper's own connection.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordDictionaryHelper extends SQLiteOpenHelper{
	private static String logTag = "DBDirectoryHelper";

	/**
	 * Static, so the directory set by the latest constructor is shared by all instances. It ends
	 * in a slash so that the file name can be appended.
	 */
	private static String databasePath;

	private static String wordsTable = "words";
	private static String lettersTable = "letters";
	private static String wordsLengthTable = "wordsLengthRange";

	/**
	 * These column and table names are spliced into SQL text, so they must match the bundled
	 * file's schema exactly.
	 */
	private static String idColumn = "id";
	private static String fileColumn = "file";
	private static String fileRedColumn = "fileRed";
	private static String codeColumn = "code";
	private static String valueColumn = "value";
	private static String likelihoodColumn = "likelihood";
	private static String wordColumn = "word";
	private static String minColumn = "min";
	private static String maxColumn = "max";
	private static String databaseName = "dict-PL.sqlite";

	private Context context;

	public SQLiteDatabase database;

	Map wordCache = new HashMap();

	public WordDictionaryHelper(Context context)
	{
		super(context, databaseName, null, 1);
		this.context = context;
		databasePath = this.context.getDatabasePath(databaseName).getParent() + "/";
		// A file already at the path is opened as is. Otherwise ensureDatabase copies it from
		// assets first.
		if (databaseExists())
			openDatabase();
		else
		{
			System.out.println("Database doesn't exist");
			ensureDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
	{
	}

	private boolean databaseExists()
	{

		boolean bHasDB = false;
		try
		{
			String myPath = databasePath + databaseName;
			File dbfile = new File(myPath);
			// Checks only that a file is present at the path, not its tables or size, so any file
			// there counts as the dictionary.
			bHasDB = dbfile.exists();
		}
		catch (SQLiteException e)
		{
			System.out.println("Database doesn't exist");
		}
		return bHasDB;
	}

	private void copyDatabaseFromAssets() throws IOException
	{
		// Open your local db as the input stream
		long start = System.currentTimeMillis();
		// Reads the asset that has the same name as the target file. If that asset is absent, open
		// throws IOException, which ensureDatabase catches.
		InputStream myInput = context.getAssets().open(databaseName);

		// Path to the just created empty db
		String outFileName =  databasePath + databaseName;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read, so a short final chunk is copied exactly.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
		// Elapsed copy time in milliseconds, logged under the TIMER tag.
		long creation = System.currentTimeMillis() - start;
		Log.d("TIMER", "DataBase creation: " + Long.toString(creation));
	}
	
	public void ensureDatabase()
	{
		if (!databaseExists())
		{
			// Makes SQLiteOpenHelper create the database file and its directory first. onCreate
			// adds nothing, and the copy then overwrites that file's bytes.
			this.getReadableDatabase();
			try
			{
				copyDatabaseFromAssets();
				openDatabase();
			}
			catch (IOException e)
			{
				Log.e(logTag, "Error copying database");
				e.printStackTrace();
			}
		}

	}

	public boolean wordExists(String word)
	{
		String sql = null;

		sql = "SELECT " + "DISTINCT *" +
				" FROM " + wordsTable +
				" WHERE " + wordColumn + " = ?";

		Log.e(logTag, sql);

		// The word is passed as a bound argument, and String.valueOf turns a null word into the
		// text "null". The result is true when at least one row matches.
		Cursor dbCursor = database.rawQuery(sql, new String[]{String.valueOf(word)});
		boolean exists = dbCursor.getCount() > 0;
		dbCursor.close();

		return exists;
	}

	public void openDatabase()
	{
		// Opens read-write by full path, separately from the helper's own connection, and requires
		// the file to exist already.
		database = SQLiteDatabase.openDatabase(
				databasePath + databaseName,
				null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public int getMaxId()
	{
		int maxid =0;
		String sql;

		sql = "SELECT MAX(" + idColumn + ")" +
				" FROM " + wordsLengthTable;

		Log.e(logTag, sql);

		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			// Without an alias, SQLite names the result column by its expression text, so this key
			// relies on idColumn staying "id" and on the exact spelling of MAX(...).
			maxid = dbCursor.getInt(dbCursor.getColumnIndex("MAX(id)"));
		}
		dbCursor.close();
		return maxid;
	}

	public synchronized void close()
	{
		// database is null if openDatabase never ran. super.close then releases the connection
		// that getReadableDatabase opened.
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * Each of the five letters getters runs its own query over the same table with no ORDER BY and
	 * adds one entry per row. An empty table gives an empty list.
	 */
	public ArrayList getFileNames()
	{
		String sql = "SELECT " + fileColumn + " FROM " + lettersTable;
		ArrayList fileNames = new ArrayList<>();
		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			do
			{
				String string = dbCursor.getString(dbCursor.getColumnIndex(fileColumn));
				fileNames.add(string);
			}while (dbCursor.moveToNext());
		}
		dbCursor.close();
		return fileNames;
	}

	public ArrayList getRedFileNames()
	{
		String sql = "SELECT " + fileRedColumn + " FROM " + lettersTable;
		ArrayList fileNames = new ArrayList<>();
		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			do
			{
				String string = dbCursor.getString(dbCursor.getColumnIndex(fileRedColumn));
				fileNames.add(string);
			}while (dbCursor.moveToNext());
		}
		dbCursor.close();
		return fileNames;
	}

	public ArrayList getLikelihoods()
	{
		String sql = "SELECT " + likelihoodColumn + " FROM " + lettersTable;
		ArrayList likelihoods = new ArrayList<>();
		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			do
			{
				// Each value is boxed as a Float into the raw list.
				likelihoods.add(dbCursor.getFloat(dbCursor.getColumnIndex(likelihoodColumn)));
			}while (dbCursor.moveToNext());
		}
		dbCursor.close();
		return likelihoods;
	}

	public ArrayList getCodes()
	{
		String sql = "SELECT " + codeColumn + " FROM " + lettersTable;
		ArrayList codes = new ArrayList<>();
		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			do
			{
				String string = dbCursor.getString(dbCursor.getColumnIndex(codeColumn));
				codes.add(string);
			}while (dbCursor.moveToNext());
		}
		dbCursor.close();
		return codes;
	}

	public ArrayList getValues()
	{
		String sql = "SELECT " + valueColumn + " FROM " + lettersTable;
		ArrayList values = new ArrayList<>();
		Cursor dbCursor = database.rawQuery(sql, null);
		if (dbCursor.moveToFirst())
		{
			do
			{
				// Each value is boxed as an Integer into the raw list.
				values.add(dbCursor.getInt(dbCursor.getColumnIndex(valueColumn)));
			}while (dbCursor.moveToNext());
		}
		dbCursor.close();
		return values;
	}

}
