/*
 * Robolectric tests of MainActivity's startup load. Each test resets the singletons, builds a
 * fresh activity, joins the loader thread through GameDriver.waitForLoader and then idles the main
 * looper. The tests check how far the loading bar shrinks, the sprite sizes and letter tables, the
 * word dictionary, and the switch to the map scene. They also check that an unreadable dictionary
 * leaves no loaded flag, and how many progress steps a second load takes.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.db.WordDictionaryHelper;
import common.View.GameScene;
import common.View.TitleScene;
import common.assets.ActivityCallbacks;
import common.assets.ResourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Clears the ResourceManager, SoundManager and BillingManager instances, so that none of
        // them holds an activity from an earlier test.
        GameDriver.resetSingletons();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheLoadingScreenAndLoadsEverything() throws Exception {
        assertTrue(activity.n().d() instanceof TitleScene);
        // The bar piece starts 30 narrower than the 264-wide fill.
        org.andengine.c.c_2 bar = activity.n().d().f(2);
        // Join the loader thread first; the 0.1 s looper run then executes the progress and
        // scene-change work it posted.
        GameDriver.waitForLoader();
        GameDriver.run(0.1);

        // 29 progress steps, each taking 2.5% of the bar's width.
        assertEquals(234 * Math.pow(0.975, 29), bar.M(), 0.01);
        ResourceManager resources = ResourceManager.getInstance(activity);
        assertEquals(960, resources.getSplashSprite().d(), 0);
        assertEquals(540, resources.getSplashSprite().e(), 0);
        assertEquals(159, resources.getLetterAnimation1().e(), 0);

        // All six letter lists must agree in length, at 32 each.
        assertEquals(32, resources.getLetterFiles().size());
        assertEquals(32, resources.getLetterRedFiles().size());
        assertEquals(32, resources.getLetterLikelihoods().size());
        assertEquals(32, resources.getLetterCodes().size());
        assertEquals(32, resources.getLetterValues().size());
        assertEquals(32, resources.getLetterRegions().size());
        org.andengine.opengl.c.c.f tile = resources.getLetterRegions().get(0);
        assertEquals(78, tile.d(), 0);
        // The height may be up to 0.5 off 77, while the width must be exactly 78.
        assertEquals(77, tile.e(), 0.5);

        assertTrue(activity.getDatabasePath("dict-PL.sqlite").exists());
        WordDictionaryHelper dictionary = new WordDictionaryHelper(activity);
        // A word containing a non-ASCII letter must be found, and a made-up one must not.
        assertTrue(dictionary.wordExists("ręka"));
        assertFalse(dictionary.wordExists("qxzw"));
        // Loading ends by replacing the TitleScene with the GameScene.
        assertTrue(activity.n().d() instanceof GameScene);
    }

    @Test
    public void aDictionaryThatCannotBeReadIsNotMarkedLoaded() throws Exception {
        GameDriver.waitForLoader();
        GameDriver.run(0.1);
        // A normal load first has to set the flag, so that its absence later comes from the broken
        // file.
        assertTrue(GameDriver.prefs().getBoolean("isDictionaryLoaded", false));
        // The open dictionary is closed before its file is deleted and replaced by an empty
        // database.
        ResourceManager.getInstance(activity).getDictionary().close();
        // A database without the letter table.
        activity.getDatabasePath("dict-PL.sqlite").delete();
        SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("dict-PL.sqlite"), null).close();
        // Preferences are cleared and the singletons reset, so the second activity loads
        // everything from scratch.
        GameDriver.prefs().edit().clear().commit();
        GameDriver.resetSingletons();
        Robolectric.buildActivity(MainActivity.class).setup();
        GameDriver.waitForLoader();
        assertFalse(GameDriver.prefs().contains("isDictionaryLoaded"));
    }

    @Test
    public void aSecondLoadSkipsTheFontsAndTheirEightSteps() throws Exception {
        GameDriver.waitForLoader();
        // A one-element array lets the anonymous callback raise the count from inside its method.
        int[] steps = {0};
        ResourceManager.getInstance(activity).loadAllResources(new ActivityCallbacks() {
            public void onProgress() { steps[0]++; }
            public void openMap() { }
            public void restartLevel() { }
            public void chooseLevel(int level) { }
            public void startLevel(int level) { }
        });
        // 21 plus the eight font steps gives the 29 progress steps that the first test measures on
        // the bar.
        assertEquals(21, steps[0]);
    }
}
