// Stand-in for AndroidX WindowInsetsCompat under its real name; the bottom of the chain, so it is every insets name.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat extends view.InsetsCompat {

    public WindowInsetsCompat(WindowInsets insets) {
        super(insets);
    }

    public Insets getInsets(int typeMask) {
        return a.getInsets(typeMask);
    }

    public static final class Type {
        private Type() {
        }

        /** Status bars, navigation bars and caption bar. */
        public static int systemBars() {
            return 7;
        }
    }
}
