// Stand-in for AndroidX DrawableCompat (graphics.DrawableCompat).
package graphics;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
