// Stand-in for RecyclerView.ViewHolder (minified app.messaging.W_2): holds one item's view.
package app.messaging;

import android.view.View;

public class W_2 {
    public final View itemView;
    int position = -1;

    public W_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** The adapter position this holder was last bound to, or -1. */
    public final int getAdapterPosition() {
        return position;
    }
}
