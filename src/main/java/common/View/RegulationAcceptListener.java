/*
 * Handles the play button of RegulationScene. It plays the click animation and records the
 * checkbox outcome in the package-named SharedPreferences file. It then starts the game, logs an
 * event and finishes the scene.
 */
package common.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;

import common.assets.analytics.EventTracker;

class RegulationAcceptListener implements View.OnClickListener {
    final RegulationScene scene;
    final Button playButton;
    final Animation clickAnimation;
    final CheckBox consentBox;
    final CheckBox rulesBox;

    RegulationAcceptListener(RegulationScene scene, Button play, Animation clickAnim, CheckBox consent, CheckBox rules) {
        this.scene = scene;
        this.playButton = play;
        this.clickAnimation = clickAnim;
        this.consentBox = consent;
        this.rulesBox = rules;
    }

    @Override
    public void onClick(View v) {
        playButton.startAnimation(clickAnimation);
        SharedPreferences.Editor editor = scene.getSharedPreferences(scene.getApplicationContext().getPackageName(), Context.MODE_PRIVATE).edit();
        
        // If either box is unchecked, userDenial is set to true; this listener never writes false,
        // so an earlier true stays. For example, consent checked and rules unchecked stores
        // userDenial true and infoChecked true.
        if (!consentBox.isChecked() || !rulesBox.isChecked()) {
            editor.putBoolean("userDenial", true);
            System.out.println("ZGODA NIE ");
        }
        
        editor.putBoolean("infoChecked", true);
        // commit runs before startGame and finish, so both flags are written before the scene goes
        // away.
        editor.commit();
        scene.startGame();
        new EventTracker(scene).logEvent("RegulationScene", "UserClick:play");
        scene.finish();
    }
}
