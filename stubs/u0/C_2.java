// Stand-in for AndroidX ViewCompat (minified u0.C_2): window-insets listeners on views.
package u0;

import android.view.View;

public class C_2 {

    /**
     * setOnApplyWindowInsetsListener: the view's framework insets are wrapped, handed to the
     * listener, and the insets it returns go back to the view. Null removes the listener.
     */
    public static void u(View view, o_2 listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            r0_2 result = listener.B(v, new androidx.core.view.WindowInsetsCompat(insets));
            return result == null ? insets : result.toWindowInsets();
        });
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
