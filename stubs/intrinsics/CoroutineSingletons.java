// Stand-in for Kotlin's CoroutineSingletons (library internals, compile-only).
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
