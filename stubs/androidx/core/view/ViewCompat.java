// Stand-in for AndroidX ViewCompat: window-insets listeners on views.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    /** A static per-view map; the callers only read it. */
    public static final WeakHashMap views = new WeakHashMap();

    /**
     * The view's framework insets are wrapped, handed to the listener, and the insets it returns
     * go back to the view. Null removes the listener.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat result = listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets));
            return result == null ? insets : result.toWindowInsets();
        });
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
