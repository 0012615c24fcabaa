// Stand-in for AppCompat's AppCompatSpinner; only the field read.
package androidx.appcompat.widget;

public class AppCompatSpinner {
    /** The dropdown popup. */
    public ListPopupWindow c;
}
