/*
 * Implements ActionMode.Callback with every hook doing nothing: onCreateActionMode returns false,
 * which makes the platform abandon the action mode, and the prepare and item hooks report no
 * change and nothing handled.
 */
package app.clicks;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }
}
