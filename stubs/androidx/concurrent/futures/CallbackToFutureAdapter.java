// Stand-in for AndroidX CallbackToFutureAdapter: a future that a resolver completes through a completer.
package androidx.concurrent.futures;

import androidx.camera.core.impl.utils.futures.FutureChain;

import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** A new future, and a completer for it handed to the resolver. */
    public static ListenableFuture getFuture(Resolver resolver) {
        FutureChain future = new FutureChain();
        Completer completer = new Completer(future);
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }

    /** Completes the future that getFuture handed out. */
    public static class Completer {
        private final FutureChain future;

        Completer(FutureChain future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return future.set(value);
        }

        public boolean setException(Throwable throwable) {
            return future.setException(throwable);
        }
    }

    /** Attaches a completer; returns a descriptive tag. */
    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }
}
