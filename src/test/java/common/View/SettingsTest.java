package common.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import common.GameDriver;
import common.MainActivity;
import common.assets.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void start() {
        GameDriver.resetSingletons();
    }

    /** The children of the settings' content layer (tag 2), in the order SettingsScene adds them. */
    private static final int SOUND_UNMUTE = 5, SOUND_MUTE = 6, MUSIC_UNMUTE = 12, MUSIC_MUTE = 13, INFO = 14, CLOSE = 16;

    private static int shownFrame(org.andengine.c.c_2 button) {
        // The button's first child shows the icon; its frame is the state being checked.
        return ((org.andengine.c.f.j) button.f(0)).aH();
    }

    /** The music of the sound manager that the game has made (none if it has made none yet). */
    private static MediaPlayer music() {
        // Reads the private music field of whatever instance the static field holds at that
        // moment.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(SoundManager.class, "instance"), "music");
    }

    @Test
    public void theTogglesStoreTheMuteFlagsTheInfoShowsAndCloseLeaves() throws Exception {
        // Robolectric's media player needs media info for a source before it can prepare it; this
        // gives every source an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Music starts muted, so it is the unmute tap that has to start it.
        GameDriver.prefs().edit().putBoolean("isMutedMusic", true).commit();
        ActivityController<MainActivity> controller = GameDriver.openMap();
        MainActivity game = controller.get();
        GameScene map = (GameScene) game.n().d();
        GameDriver.tap(game, GameDriver.find(map, "USTAWIENIA"));
        GameDriver.run(1.5);
        org.andengine.c.c_2 root = map.settingsScene.e(2);
        // Above the frame and the buttons, even after a re-sort.
        map.X();
        assertSame(map.settingsScene, map.f(map.U() - 1));
        SharedPreferences prefs = GameDriver.prefs();
        // A stored mute flag lights the icon of the unmuting button (frame 1).
        assertEquals(1, shownFrame(root.f(MUSIC_UNMUTE)));

        // One tap updates both the stored flag and the live sound manager.
        GameDriver.tap(game, (org.andengine.c.a_2) root.f(SOUND_MUTE));
        assertTrue(prefs.getBoolean("isMutedSound", false));
        assertTrue(ReflectionHelpers.<Boolean>getField(SoundManager.getInstance(game), "soundMuted"));
        assertEquals(1, shownFrame(root.f(SOUND_UNMUTE)));
        GameDriver.tap(game, (org.andengine.c.a_2) root.f(SOUND_UNMUTE));
        assertFalse(prefs.getBoolean("isMutedSound", true));
        assertFalse(ReflectionHelpers.<Boolean>getField(SoundManager.getInstance(game), "soundMuted"));
        assertEquals(0, shownFrame(root.f(SOUND_UNMUTE)));
        GameDriver.tap(game, (org.andengine.c.a_2) root.f(MUSIC_UNMUTE));
        assertFalse(prefs.getBoolean("isMutedMusic", true));
        assertEquals(0, shownFrame(root.f(MUSIC_UNMUTE)));
        // Unmuted, the music pauses while the game is away and plays again when it is back.
        assertTrue(music().isPlaying());
        // Pausing the controller has to stop the music; resuming has to start it again.
        controller.pause();
        assertFalse(music().isPlaying());
        controller.resume();
        assertTrue(music().isPlaying());

        GameDriver.tap(game, (org.andengine.c.a_2) root.f(INFO));
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        // The negative button closes the info dialog.
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameDriver.run(0.05);
        assertFalse(info.isShowing());

        org.andengine.c.a_2 close = (org.andengine.c.a_2) root.f(CLOSE);
        GameDriver.tap(game, close);
        GameDriver.run(1);
        // Closing leaves the content layer's P() at 0.
        assertEquals(0, root.P(), 0);
        assertFalse(map.aF().contains(close));
        assertTrue(map.aF().contains(map.scrolls.get(0)));

        // Not muted any more, the next start plays the music on the map before any tap.
        controller.pause().stop().destroy();
        // A full teardown and reset, so the next start reads the stored flags afresh.
        GameDriver.resetSingletons();
        GameDriver.openMap();
        assertTrue(music().isPlaying());
    }
}
