// Stand-in for AndroidX's FragmentManager (library internals, compile-only).
package androidx.fragment.app;

import java.util.ArrayDeque;

public class I_2 {

    public ArrayDeque C;

    public Store c;

    /** The fragment store. */
    public static class Store {

        public p_2 k(String who) {
            return null;
        }
    }
}
