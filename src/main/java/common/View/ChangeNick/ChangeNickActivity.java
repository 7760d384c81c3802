package common.View.ChangeNick;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * The nick editor. OK stores the nick under "nick" and closes, unless the nick is empty: then the
 * rule is shown. Close leaves the stored nick as it was.
 */
public class ChangeNickActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.custom_dialog);
        findViewById(ViewIds.okButton).setOnClickListener(this);
        findViewById(ViewIds.closeButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.okButton) {
            // The field takes at most 32 characters, as many as the settings label shows.
            String nick = ((EditText) findViewById(ViewIds.nick)).getText().toString().trim();
            // After trim, a nick of blanks only counts as empty: the rule shows and the editor
            // stays open.
            if (nick.isEmpty()) {
                findViewById(ViewIds.nickRule).setVisibility(View.VISIBLE);
                return;
            }
            // commit writes synchronously, so the nick is stored before finish and the game's next
            // resume.
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("nick", nick).commit();
        }
        // Any other button, Close included, finishes without storing.
        finish();
    }
}
