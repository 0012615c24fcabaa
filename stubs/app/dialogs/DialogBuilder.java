// Stand-in for AlertDialog.Builder under the name app.dialogs.DialogBuilder (real member names); the work is in I1.i.
package app.dialogs;

import android.content.Context;

import g.b_2;
import g.e;

public class DialogBuilder extends I1.i {
    public final b_2 params = c;

    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    public e create() {
        return d();
    }
}
