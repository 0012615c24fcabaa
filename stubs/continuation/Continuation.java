// Stand-in for Kotlin's coroutine Continuation (library internals, compile-only).
package continuation;

public interface Continuation {
}
