// Stand-in for an AppCompat TextView helper (library internals, compile-only).
package textview;

import android.widget.TextView;

public class TextViewHelper {

    public TextViewHelper(TextView view) {
    }
}
