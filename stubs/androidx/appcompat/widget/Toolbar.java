// Stand-in for AppCompat's Toolbar: the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar extends android.widget.Toolbar {
    /** The expanded-action-view menu presenter. */
    public ExpandedActionViewMenuPresenter A0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu presenter for an expanded action view; only the field read. */
    public static class ExpandedActionViewMenuPresenter {
        /** The expanded menu item. */
        public MenuItemImpl b;
    }
}
