// Stand-in for AppCompat's AlertDialog (minified g.e), on android.app.AlertDialog.
package g;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class e extends AlertDialog {

    /** The theme is laid over the context's theme, as the builders' theme overlays are meant. */
    public e(Context context, int theme) {
        super(theme == 0 ? context : new ContextThemeWrapper(context, theme), 0);
    }
}
