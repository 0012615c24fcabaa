// Stand-in for Material's BottomSheetDialog edge-to-edge callback (app.sheet.EdgeToEdgeCallback); library internals, members only.
package app.sheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class EdgeToEdgeCallback {

    public EdgeToEdgeCallback(View container, WindowInsetsCompat insets) {
    }

    public void setWindow(Window window) {
    }
}
