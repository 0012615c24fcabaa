// Stand-in for CallbackToFutureAdapter.Completer under a second name (behaviour in Y.h).
package futures;

public class Completer extends Y.h {
    public Completer(app.futures.ChainedFuture future) {
        super(future);
    }
}
