// Stand-in for Material's BottomSheetDialog under the name app.sheet.SheetDialog; the work is in j3.e.
package app.sheet;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class SheetDialog extends j3.e {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public final Behavior behavior = new Behavior();
    public View container;

    public SheetDialog(Context context) {
        super(context);
    }

    /** The sheet behaviour; only its callback list is read. */
    public static class Behavior {
        public final ArrayList W = new ArrayList();
    }
}
