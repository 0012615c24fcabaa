// Stand-in for Material's Snackbar under the name ui.MessageBar; the work is in B3.m_2.
package ui;

import android.view.View;

public class MessageBar extends com.google.android.material.snackbar.Snackbar {

    protected MessageBar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(view, text, duration);
    }
}
