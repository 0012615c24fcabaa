// Stand-in for Material's BottomSheetDialog: a dialog showing its content view at the bottom.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends Dialog {
    /** Cancelable, close-on-touch-outside, and whether W has been read. */
    public boolean V = true;
    public boolean W = true;
    public boolean X;
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public View container;

    public BottomSheetDialog(Context context) {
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

    /** The edge-to-edge callback (library internals, members only). */
    public static class EdgeToEdgeCallback {

        public EdgeToEdgeCallback(View container, WindowInsetsCompat insets) {
        }

        public void setWindow(Window window) {
        }
    }
}
