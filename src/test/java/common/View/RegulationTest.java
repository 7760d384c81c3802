/*
 * Checks the launcher's regulation screen. On a first run the launcher is a RegulationScene.
 * Ticking both boxes and pressing play stores infoChecked true with no userDenial key, enables
 * InfoChecker, gives play an animation, logs "UserClick:play" first under the "analytics" tag, and
 * starts MainActivity. With only the info box ticked, userDenial is stored as true and InfoChecker
 * stays off, but the game still starts. With infoChecked already stored, the launcher has no play
 * view and starts the game at once.
 */
package common.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.res.ViewIds;
import common.GameDriver;
import common.MainActivity;
import common.game.InfoChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RegulationTest {

    @Before
    public void start() {
        GameDriver.resetSingletons();
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the shadow's queue, so this check
     * is made once per launch.
     */
    private static void assertStartsTheGame(Activity launcher) {
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheRegulationAndPlayStoresTheConsentAndStartsTheGame() throws Exception {
        Activity launcher = GameDriver.launch();
        assertTrue(launcher instanceof RegulationScene);
        View play = launcher.findViewById(ViewIds.play);
        assertTrue(play.isShown());
        launcher.findViewById(ViewIds.personaldataCheckbox).performClick();
        launcher.findViewById(ViewIds.infoCheckbox).performClick();
        play.performClick();

        SharedPreferences prefs = GameDriver.prefs();
        assertTrue(prefs.getBoolean("infoChecked", false));
        assertFalse(prefs.contains("userDenial"));
        assertTrue(InfoChecker.isEnabled(launcher));
        assertNotNull(play.getAnimation());
        // Only the first entry under the tag is checked.
        assertTrue(ShadowLog.getLogsForTag("analytics").get(0).msg.contains("UserClick:play"));
        assertStartsTheGame(launcher);
    }

    @Test
    public void anUncheckedBoxStoresTheDenialAndTheGameStillStarts() throws Exception {
        Activity launcher = GameDriver.launch();
        // The personal data box is left unticked, so this is the denial case.
        launcher.findViewById(ViewIds.infoCheckbox).performClick();
        launcher.findViewById(ViewIds.play).performClick();

        assertTrue(GameDriver.prefs().getBoolean("userDenial", false));
        assertTrue(GameDriver.prefs().getBoolean("infoChecked", false));
        assertFalse(InfoChecker.isEnabled(launcher));
        assertStartsTheGame(launcher);
    }

    @Test
    public void onceCheckedTheLauncherStartsTheGameAtOnce() throws Exception {
        GameDriver.prefs().edit().putBoolean("infoChecked", true).commit();
        Activity launcher = GameDriver.launch();
        // A null play view means the launcher never showed the regulation layout.
        assertNull(launcher.findViewById(ViewIds.play));
        assertStartsTheGame(launcher);
    }
}
