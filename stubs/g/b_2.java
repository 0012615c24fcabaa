// Stand-in for AppCompat's AlertController.AlertParams (minified g.b_2): what a dialog builder collects.
package g;

import android.content.DialogInterface;
import android.view.View;

public class b_2 {
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button text and listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button text. */
    public CharSequence i;
    /** Cancelable. */
    public boolean j = true;
    /** Custom view. */
    public View n;

    /** Puts the collected parts into the dialog before it is first shown. */
    public void apply(e dialog) {
        if (d != null) {
            dialog.setTitle(d);
        }
        if (f != null) {
            dialog.setMessage(f);
        }
        if (n != null) {
            dialog.setView(n);
        }
        if (g != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
        }
        if (i != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, (DialogInterface.OnClickListener) null);
        }
        dialog.setCancelable(j);
    }
}
