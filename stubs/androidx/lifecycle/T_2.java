// Stand-in for AndroidX's ViewModelProvider.Factory (library internals, compile-only).
package androidx.lifecycle;

public interface T_2 {

    P_2 a(Class modelClass);
}
