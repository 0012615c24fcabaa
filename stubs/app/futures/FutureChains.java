// Stand-in for CameraX's Futures.propagate (library internal, compile-only).
package app.futures;

import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    public static void propagate(boolean cancelInput, app.pending.PendingFuture input,
            app.concurrent.CompleterFuture completer, Executor executor) {
    }
}
