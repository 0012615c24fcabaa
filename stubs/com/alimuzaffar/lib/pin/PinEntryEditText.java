// Stand-in for PinEntryEditText: an EditText for the PIN digits.
package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.util.AttributeSet;

public class PinEntryEditText extends android.widget.EditText {
    /** The extra click listener the field calls after moving the caret. */
    public android.view.View.OnClickListener l0;

    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
