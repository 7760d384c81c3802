package common.View;

import android.os.Handler;
import android.os.Looper;

/**
 * Opens the "O Grze" info dialog from the button.
 */
class InfoButtonListener implements org.andengine.c.f.e {
    final SettingsScene owner;

    InfoButtonListener(SettingsScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // The dialog has to be shown on the UI thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new InfoDialogRunnable(this));
    }
}
