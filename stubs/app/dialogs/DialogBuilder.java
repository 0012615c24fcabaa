// Stand-in for AlertDialog.Builder under the name app.dialogs.DialogBuilder; the work is in I1.i, the real member names in app.dialog.DialogBuilder.
package app.dialogs;

import android.content.Context;

public class DialogBuilder extends app.dialog.DialogBuilder {
    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
