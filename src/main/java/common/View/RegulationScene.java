package common.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;

import app.res.AnimIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import common.MainActivity;

/**
 * The launcher: the regulation screen with its two consent boxes and the play button. Once the
 * screen has been passed (infoChecked), it starts the game at once.
 */
public class RegulationScene extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so a first launch shows the screen and later launches skip
        // it.
        if (getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getBoolean("infoChecked", false)) {
            startGame();
            // finish keeps this screen off the back stack, so back does not return here.
            finish();
            // Returns before setContentView for a finishing activity.
            return;
        }
        setContentView(LayoutIds.requlation_dialog);
        Button play = (Button) findViewById(ViewIds.play);
        play.setOnClickListener(new RegulationAcceptListener(this, play, AnimationUtils.loadAnimation(this, AnimIds.pulse),
                (CheckBox) findViewById(ViewIds.personaldataCheckbox), (CheckBox) findViewById(ViewIds.infoCheckbox)));
    }

    void startGame() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
