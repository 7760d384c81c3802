package common;

import android.app.Activity;

import app.res.ViewIds;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from its launcher activity as on a first run: prints the regulation screen, ticks
 * both boxes and presses play, follows the started activity to the game, and prints the screen
 * while loading and once loading has ended. Run with:
 * mvn -B -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        GameDriver.resetSingletons();
        Activity launcher = GameDriver.launch();
        System.out.println("== Regulation screen (" + launcher.getClass().getName() + ") ==");
        // The cast picks the View overload of describe rather than the entity one.
        System.out.print(GameDriver.describe((android.view.View) launcher.findViewById(android.R.id.content), ""));
        // Both boxes are ticked, so no denial is stored and the game starts as after full consent.
        launcher.findViewById(ViewIds.personaldataCheckbox).performClick();
        launcher.findViewById(ViewIds.infoCheckbox).performClick();
        launcher.findViewById(ViewIds.play).performClick();
        MainActivity activity = (MainActivity) GameDriver.follow(launcher).get();
        System.out.println("== Loading screen ==");
        System.out.print(GameDriver.describe(activity.n().d(), ""));
        GameDriver.waitForLoader();
        // One second of updates after the loader ends, enough for the loading screen to give way.
        GameDriver.run(1);
        System.out.println("== Loading has ended ==");
        System.out.print(GameDriver.describe(activity.n().d(), ""));
    }

    public static void main(String[] args) {
        // The exit code is 0 only when every test has passed.
        System.exit(JUnitCore.runClasses(StartGame.class).wasSuccessful() ? 0 : 1);
    }
}
