// Stand-in for AndroidX Activity's back-press cancellable (library internal, compile-only).
package androidx.activity;

public class g_2 {
    public g_2(C_2 callback, androidx.fragment.app.s_2 owner) {
    }
}
