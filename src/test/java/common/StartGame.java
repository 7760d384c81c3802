package common;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from its launcher activity and prints the screen while loading and once loading
 * has ended. Run with: mvn -B -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        GameDriver.resetSingletons();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== Loading screen ==");
        System.out.print(GameDriver.describe(activity.n().d(), ""));
        GameDriver.waitForLoader();
        GameDriver.run(1);
        System.out.println("== Loading has ended ==");
        System.out.print(GameDriver.describe(activity.n().d(), ""));
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartGame.class).wasSuccessful() ? 0 : 1);
    }
}
