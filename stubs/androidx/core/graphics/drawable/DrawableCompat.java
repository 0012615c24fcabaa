// Stand-in for AndroidX DrawableCompat.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
