// Stand-in for Material's Chip: a checkable button.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;

public class Chip extends android.widget.CheckBox {
    /** The checked-change listener set on the chip. */
    public android.widget.CompoundButton.OnCheckedChangeListener U;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
