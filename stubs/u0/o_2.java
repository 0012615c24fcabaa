// Stand-in for AndroidX OnApplyWindowInsetsListener (minified u0.o_2).
package u0;

import android.view.View;

public interface o_2 {
    /** onApplyWindowInsets: the returned insets go on to the view. */
    r0_2 B(View view, r0_2 insets);
}
