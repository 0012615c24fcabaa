// Stand-in for an AndroidX Fragment host that registers back-press callbacks (library internal, compile-only).
package androidx.fragment.app;

public class s_2 {
    public Dispatcher a_3;

    /** The back-press dispatcher (a() adds a cancellable). */
    public static class Dispatcher {
        public void a(androidx.activity.g_2 cancellable) {
        }
    }
}
