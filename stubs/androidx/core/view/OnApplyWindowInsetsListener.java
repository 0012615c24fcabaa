// Stand-in for AndroidX OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    /** The returned insets go on to the view. */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
