// Stand-in for AndroidX ViewCompat under the name u0.ViewInsets; the work is in u0.C_2.
package u0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public class ViewInsets extends C_2 {

    public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        u(view, listener);
    }
}
