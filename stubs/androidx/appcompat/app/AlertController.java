// Stand-in for AppCompat's AlertController (only the fields read are declared) and its AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

public class AlertController {
    public DialogInterface b;
    public Button i;
    public Message k;
    public Button l;
    public Message n;
    public Button o;
    public Message q;
    public Handler E;

    /** What a dialog builder collects. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public boolean mCancelable = true;
        public View mView;

        /** Puts the collected parts into the dialog before it is first shown. */
        public void apply(AlertDialog dialog) {
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, (DialogInterface.OnClickListener) null);
            }
            dialog.setCancelable(mCancelable);
        }
    }
}
