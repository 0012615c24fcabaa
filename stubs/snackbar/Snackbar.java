// Stand-in for Material's Snackbar under the name snackbar.Snackbar; the work is in B3.m_2.
package snackbar;

import android.view.View;

public class Snackbar extends com.google.android.material.snackbar.Snackbar {

    protected Snackbar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }
}
