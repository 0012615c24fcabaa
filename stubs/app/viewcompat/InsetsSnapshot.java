// Stand-in for AndroidX WindowInsetsCompat.Impl (app.viewcompat.InsetsSnapshot): reads a framework WindowInsets.
package app.viewcompat;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsSnapshot {
    final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }

    /** getInsets for a type mask (the mask bits are the framework's WindowInsets.Type bits). */
    public m0.e f(int typeMask) {
        return getInsets(typeMask);
    }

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
