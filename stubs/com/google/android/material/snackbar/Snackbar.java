// Stand-in for Material's Snackbar under its real name; the work is in B3.m_2.
package com.google.android.material.snackbar;

import android.view.View;

public class Snackbar extends B3.m_2 {
    public static final int LENGTH_LONG = 0;

    protected Snackbar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        g(text, listener);
        return this;
    }

    public void show() {
        h();
    }
}
