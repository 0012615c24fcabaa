package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that dismisses its dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    // Constructor to set the type of listener and target dialog
    public DismissClickListener(AlertDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The dialog is dismissed whatever the index.
        dialog.dismiss();
    }
}
