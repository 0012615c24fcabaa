// Stand-in for AndroidX OnApplyWindowInsetsListener under the name view.InsetsListener; it is a u0.o_2.
package view;

import android.view.View;

public interface InsetsListener extends u0.o_2 {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);

    @Override
    default u0.r0_2 B(View view, u0.r0_2 insets) {
        return onApplyInsets(view, (InsetsCompat) insets);
    }
}
