/*
 * Intercepts the back key in a dialog to switch from one layout to another, and reports the key as
 * handled only when it made that switch.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public BackKeyListener(LinearLayout firstLayout, LinearLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    // On release of the back key, leaves the first layout for the second one if it is shown.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
        // Only the key release is acted on. The press returns false, so each back tap switches
        // once, and all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.firstLayout.getVisibility() == View.VISIBLE) {
                this.firstLayout.setVisibility(View.GONE);
                this.secondLayout.setVisibility(View.VISIBLE);
            } else {
                // Returning false lets the dialog's default back handling run.
                handled = false;
            }

            return handled;
        } else {
            return false;
        }
    }
}
