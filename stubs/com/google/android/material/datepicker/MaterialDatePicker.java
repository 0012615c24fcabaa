// Stand-in for Material's MaterialDatePicker; only the input-mode members read are declared.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    /** Input mode: 1 calendar, 2 text. */
    public int J0 = 1;

    public void M(int inputMode) {
        J0 = inputMode;
    }
}
