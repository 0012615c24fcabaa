// Stand-in for Material's BottomSheetBehavior; only its callback list is read.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList W = new ArrayList();
}
