/*
 * Checks the nick editor. In the settings scene, the "Gracz" label starts ChangeNickActivity,
 * which is followed from the game. There, OK with a non-blank nick writes "nick" to the
 * preferences and finishes the editor, and after the game resumes the label shows the stored
 * value. OK with only spaces shows the nickRule view and keeps the editor open. Close finishes the
 * editor without writing, so the nick stored earlier stays.
 */
package common.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.res.ViewIds;
import common.GameDriver;
import common.MainActivity;
import common.View.ChangeNick.ChangeNickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NickTest {

    @Before
    public void start() {
        GameDriver.resetSingletons();
    }

    @Test
    public void theNickLabelOpensTheEditorAndTheMapShowsTheStoredNick() throws Exception {
        ActivityController<MainActivity> controller = GameDriver.openMap();
        MainActivity game = controller.get();
        GameScene map = (GameScene) game.n().d();
        GameDriver.tap(game, GameDriver.find(map, "USTAWIENIA"));
        GameDriver.run(1.5);
        NickTextLabel label = (NickTextLabel) GameDriver.find(map.settingsScene, "Gracz");
        GameDriver.tap(game, label);
        // The game's resumed flag is false right after the tap, before the started editor is
        // followed.
        assertFalse(game.resumed);

        ChangeNickActivity editor = (ChangeNickActivity) GameDriver.follow(game).get();
        // Pausing here lets the later resume play the game coming back after the editor closes.
        controller.pause();
        ((EditText) editor.findViewById(ViewIds.nick)).setText("Ala");
        editor.findViewById(ViewIds.okButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Ala", GameDriver.prefs().getString("nick", null));

        // The label is read after resume plus 0.5 s of scene time.
        controller.resume();
        GameDriver.run(0.5);
        assertEquals("Ala", label.getText().toString());
    }

    @Test
    public void anEmptyNickIsRefusedWithTheRuleAndCloseKeepsTheStoredNick() {
        // The stored nick proves later that close wrote nothing.
        GameDriver.prefs().edit().putString("nick", "Ola").commit();
        ChangeNickActivity editor = Robolectric.buildActivity(ChangeNickActivity.class).setup().get();
        View rule = editor.findViewById(ViewIds.nickRule);
        // The rule stays hidden until an OK is refused.
        assertFalse(rule.isShown());
        ((EditText) editor.findViewById(ViewIds.nick)).setText("  ");
        editor.findViewById(ViewIds.okButton).performClick();
        assertTrue(rule.isShown());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(ViewIds.nick)).setText("Ewa");
        // Even with a valid nick typed in, close keeps "Ola".
        editor.findViewById(ViewIds.closeButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Ola", GameDriver.prefs().getString("nick", null));
    }
}
