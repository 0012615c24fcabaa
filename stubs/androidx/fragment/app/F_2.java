// Stand-in for AndroidX Fragment's LaunchedFragmentInfo (library internals, compile-only).
package androidx.fragment.app;

public class F_2 {

    public String a;

    public int b;
}
