package app.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;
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
        if (keyCode == 4 && event.getAction() == 1) {
            if (this.firstLayout.getVisibility() == 0) {
                this.firstLayout.setVisibility(8);
                this.secondLayout.setVisibility(0);
            } else {
                handled = false;
            }

            return handled;
        } else {
            return false;
        }
    }
}
