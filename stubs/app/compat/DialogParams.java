// Stand-in for AppCompat's AlertController.AlertParams under the name app.compat.DialogParams (real field names).
package app.compat;

import android.content.DialogInterface;
import android.view.View;

import g.e;

public class DialogParams extends appcompat.AlertParams {
    public View view;
    public CharSequence title;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;

    /** Values set under the real names take the place of the minified ones. */
    @Override
    public void apply(e dialog) {
        if (view != null) {
            n = view;
        }
        if (title != null) {
            d = title;
        }
        if (positiveText != null) {
            g = positiveText;
        }
        if (positiveListener != null) {
            h = positiveListener;
        }
        if (negativeText != null) {
            i = negativeText;
        }
        super.apply(dialog);
    }
}
