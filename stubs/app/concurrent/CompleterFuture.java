// Stand-in for CallbackToFutureAdapter.Completer under a third name (behaviour in Y.h); getFuture hands out this type.
package app.concurrent;

public class CompleterFuture extends futures.Completer {
    public CompleterFuture(app.futures.ChainedFuture future) {
        super(future);
    }
}
