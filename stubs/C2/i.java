// Stand-in for Google Play services' internal Logger (minified C2.i): formats and writes to android.util.Log under its tag.
package C2;

import android.util.Log;

import java.util.Locale;

public class i {
    /** The log tag. */
    public final Object b;

    public i(String tag) {
        this.b = tag;
    }

    /** Debug message. */
    public final void a(String message) {
        Log.d((String) b, message);
    }

    /** Info message from a format. */
    public final void B(String format, Object... args) {
        Log.i((String) b, String.format(Locale.US, format, args));
    }

    /** Error message from a format under the given tag. */
    public static void C(String tag, String format, Object[] args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
