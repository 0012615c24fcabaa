// Stand-in for AndroidX Fragment's FragmentManagerViewModel (library internals, compile-only).
package androidx.fragment.app;

public class L_2 extends androidx.lifecycle.P_2 {

    public L_2(boolean stateAutomaticallySaved) {
    }
}
