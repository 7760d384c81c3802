/*
 * Cancels the dialog on any button, whichever button it was; InfoDialogRunnable attaches it to the
 * info dialog's OK button.
 */
package common.View;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final InfoDialogRunnable owner;

    DialogDismissListener(InfoDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
