// Stand-in for AndroidX OnApplyWindowInsetsListener under its real name (the lambdas' type); it is a u0.o_2.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener extends u0.o_2 {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);

    @Override
    default u0.r0_2 B(View view, u0.r0_2 insets) {
        return onApplyWindowInsets(view, (WindowInsetsCompat) insets);
    }
}
