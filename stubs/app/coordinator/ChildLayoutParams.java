// Stand-in for CoordinatorLayout.LayoutParams (app.coordinator.ChildLayoutParams); only the field read.
package app.coordinator;

import android.widget.FrameLayout;

public class ChildLayoutParams extends FrameLayout.LayoutParams {
    /** The child's behaviour, if any. */
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
