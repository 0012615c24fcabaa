// Stand-in for AndroidX ViewCompat under the name viewsupport.ViewInsetsHelper; the work is in u0.C_2.
package viewsupport;

import android.view.View;

import u0.o_2;

public class ViewInsetsHelper extends u0.C_2 {

    public static void setOnApplyWindowInsetsListener(View view, o_2 listener) {
        u(view, listener);
    }
}
