// Stand-in for AndroidX WindowInsetsCompat under the name app.viewcompat.InsetsCompat; the work is in u0.r0_2.
package app.viewcompat;

import android.view.WindowInsets;

public class InsetsCompat extends u0.r0_2 {
    /** The impl, the same object as a. */
    public final InsetsSnapshot impl = a;

    protected InsetsCompat(WindowInsets insets) {
        super(insets);
    }

    /** The top of the system-bar insets. */
    public int getTop() {
        return a.f(7).b;
    }
}
