// Stand-in for AndroidX ViewCompat under the name viewsupport.ViewInsets; the work is in u0.C_2.
package viewsupport;

import android.view.View;

import view.InsetsListener;

public class ViewInsets extends u0.C_2 {

    public static void setInsetsListener(View view, InsetsListener listener) {
        u(view, listener);
    }
}
