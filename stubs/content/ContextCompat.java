// Stand-in for AndroidX ContextCompat under the name content.ContextCompat; the work is in j0.h.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat extends j0.h {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
