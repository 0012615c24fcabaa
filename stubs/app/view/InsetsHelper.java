// Stand-in for AndroidX ViewCompat under the name app.view.InsetsHelper; the work is in u0.C_2.
package app.view;

import android.view.View;

import u0.o_2;

public class InsetsHelper extends u0.C_2 {

    public static void setInsetsListener(View view, o_2 listener) {
        u(view, listener);
    }
}
