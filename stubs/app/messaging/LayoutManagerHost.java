// Stand-in for RecyclerView's LayoutManager as its bounds check reads it (library internals, compile-only).
package app.messaging;

import android.view.View;

public class LayoutManagerHost {

    public int width;

    public int getEndPadding() {
        return 0;
    }

    public int getStartOffset() {
        return 0;
    }

    public View getChildAt(int index) {
        return null;
    }
}
