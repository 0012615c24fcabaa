// Stand-in for AndroidX ViewCompat under its real name; the work is in u0.C_2.
package androidx.core.view;

import android.view.View;

public class ViewCompat extends u0.C_2 {

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        u(view, listener);
    }
}
