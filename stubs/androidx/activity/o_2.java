// Stand-in for AndroidX EdgeToEdge (minified androidx.activity.o_2): lets the window draw behind the system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public class o_2 {

    /** EdgeToEdge.enable: content goes under transparent status and navigation bars. */
    public static void a(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
