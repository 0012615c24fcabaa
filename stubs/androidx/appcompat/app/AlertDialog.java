// Stand-in for AppCompat's AlertDialog, on android.app.AlertDialog, and its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class AlertDialog extends android.app.AlertDialog {

    /** The theme is laid over the context's theme, as the builders' theme overlays are meant. */
    public AlertDialog(Context context, int theme) {
        super(theme == 0 ? context : new ContextThemeWrapper(context, theme), 0);
    }

    /** Collects params, then makes an AlertDialog. */
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            P.apply(dialog);
            return dialog;
        }
    }
}
