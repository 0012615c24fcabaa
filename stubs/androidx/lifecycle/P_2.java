// Stand-in for AndroidX's ViewModel (library internals, compile-only).
package androidx.lifecycle;

public class P_2 {
}
