// Stand-in for the Material/AppCompat AlertDialog.Builder (minified I1.i): collects params, then makes a g.e.
package I1;

import android.content.Context;

import g.b_2;
import g.e;

public class i {
    /** The params; always an app.alert.DialogParams, so it casts to every params name. */
    public final b_2 c = new app.alert.DialogParams();
    private final Context context;
    private final int theme;

    public i(Context context) {
        this(context, 0);
    }

    public i(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** create */
    public e d() {
        e dialog = new e(context, theme);
        c.apply(dialog);
        return dialog;
    }
}
