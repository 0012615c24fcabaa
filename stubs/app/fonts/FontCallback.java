// Stand-in for AndroidX core's ResourcesCompat.FontCallback (library internal, compile-only).
package app.fonts;

import android.graphics.Typeface;

public class FontCallback {
    public void onFontRetrieved(Typeface typeface) {
    }
}
