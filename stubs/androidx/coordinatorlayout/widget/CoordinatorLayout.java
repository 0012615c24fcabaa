// Stand-in for AndroidX CoordinatorLayout: a frame that keeps the last window insets it got.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends android.widget.FrameLayout {
    /** The last window insets. */
    public androidx.core.view.WindowInsetsCompat c0;
    /** Whether those insets have a top part. */
    public boolean d0;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A child's layout params; only the behaviour field is read. */
    public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
        /** The child's behaviour, if any. */
        public Object behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
