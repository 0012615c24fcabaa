// Stand-in for a suspend function's owner that a continuation re-enters (library internals, compile-only).
package coroutine;

public class Coroutine {

    public Object run(SuspendContinuation continuation) {
        return null;
    }
}
