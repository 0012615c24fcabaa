// Stand-in for RecyclerView's ViewBoundsCheck.Callback (app.bounds.ViewHolderListener); library internals, members only.
package app.bounds;

import android.view.View;

public interface ViewHolderListener {
    int availableHeight();

    int getLeftInset(View view);

    int getRightInset(View view);

    View getChildView(int index);

    int getChildCount();
}
