// Stand-in for Kotlin's base continuation of suspend functions (library internals, compile-only).
package continuation;

public abstract class ContinuationBase implements Continuation {

    public ContinuationBase(ContinuationBase completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
