// Stand-in for AndroidX WindowInsetsCompat (minified u0.r0_2): wraps the framework WindowInsets a view receives.
package u0;

import android.view.WindowInsets;

import app.viewcompat.InsetsSnapshot;

public class r0_2 {
    /** The impl that reads the insets. */
    public final InsetsSnapshot a;

    protected r0_2(WindowInsets insets) {
        this.a = new InsetsSnapshot(insets);
    }

    /** The framework insets this wraps, handed back to the view. */
    public final WindowInsets toWindowInsets() {
        return a.insets();
    }
}
