// Stand-in for CallbackToFutureAdapter.Completer (minified Y.h): completes the future that getFuture handed out.
package Y;

import app.futures.ChainedFuture;

public class h {
    private final ChainedFuture future;

    public h(ChainedFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }

    /** setException under its minified name. */
    public boolean b(Throwable throwable) {
        return setException(throwable);
    }
}
