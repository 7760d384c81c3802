/*
 * Builds and shows an AlertDialog with a centered multi-line text body, a centered custom title
 * and an OK button that cancels the dialog. InfoButtonListener posts this runnable to the main
 * looper because dialogs must be created on the UI thread. The context for the dialog and both
 * TextViews is the SettingsScene's activity, reached through owner.owner.
 */
package common.View;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

class InfoDialogRunnable implements Runnable {
    final InfoButtonListener owner;

    InfoDialogRunnable(InfoButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
        TextView contentView = new TextView(owner.owner.activity);
        contentView.setText("Wyrazy\nSample Publisher Sp. z o.o.\nCreated by Sample Studio \nKontakt : contact@studio.example\nRegulamin: apps.publisher.example/regulations/v1");
        contentView.setGravity(Gravity.CENTER);
        builder.setView(contentView);
        TextView titleView = new TextView(owner.owner.activity);
        titleView.setText("O Grze");
        titleView.setGravity(Gravity.CENTER);
        builder.setCustomTitle(titleView);
        builder.setNegativeButton("OK", new DialogDismissListener(this));
        builder.create().show();
    }
}
