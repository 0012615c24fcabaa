// Stand-in for a suspend function's saved state (library internals, compile-only).
package coroutine;

public class CoroutineState {
}
