// Stand-in for RecyclerView.LayoutParams (app.messaging.LayoutParamsHolder): an item's size, margins and decoration insets.
package app.messaging;

import android.graphics.Rect;
import android.widget.LinearLayout;

public class LayoutParamsHolder extends LinearLayout.LayoutParams {
    public final Rect decorInsets = new Rect();

    public LayoutParamsHolder(int width, int height) {
        super(width, height);
    }
}
