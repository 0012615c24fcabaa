// Stand-in for AndroidX OnApplyWindowInsetsListener under the name app.viewcompat.InsetsListener; it is a u0.o_2.
package app.viewcompat;

import android.view.View;

public interface InsetsListener extends u0.o_2 {
    InsetsCompat applyWindowInsets(View view, InsetsCompat insets);

    @Override
    default u0.r0_2 B(View view, u0.r0_2 insets) {
        return applyWindowInsets(view, (InsetsCompat) insets);
    }
}
