// Stand-in for AndroidX WindowInsetsCompat: wraps the framework WindowInsets a view receives.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    /** The impl that reads the insets. */
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    /** The framework insets this wraps, handed back to the view. */
    public final WindowInsets toWindowInsets() {
        return mImpl.insets();
    }

    public Insets getInsets(int typeMask) {
        return mImpl.getInsets(typeMask);
    }

    /** The top of the system-bar insets. */
    public int getSystemWindowInsetTop() {
        return mImpl.getInsets(Type.systemBars()).top;
    }

    public static final class Type {
        private Type() {
        }

        /** Status bars, navigation bars and caption bar. */
        public static int systemBars() {
            return 7;
        }
    }

    /** Reads a framework WindowInsets. */
    public static class Impl {
        final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The mask bits are the framework's WindowInsets.Type bits. */
        public Insets getInsets(int typeMask) {
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Insets(value.left, value.top, value.right, value.bottom);
        }

        public WindowInsets insets() {
            return insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
