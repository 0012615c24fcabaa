// Stand-in for AndroidX WindowInsetsCompat under the name view.InsetsCompat; the work is in u0.r0_2.
package view;

import android.view.WindowInsets;

public class InsetsCompat extends app.viewcompat.InsetsCompat {

    protected InsetsCompat(WindowInsets insets) {
        super(insets);
    }
}
