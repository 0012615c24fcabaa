// Stand-in for Material's BottomSheetDialog (minified j3.e): a dialog showing its content view at the bottom.
package j3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class e extends Dialog {
    /** Cancelable, close-on-touch-outside, and whether W has been read. */
    public boolean V = true;
    public boolean W = true;
    public boolean X;

    public e(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        V = cancelable;
    }
}
