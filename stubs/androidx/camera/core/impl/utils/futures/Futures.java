// Stand-in for CameraX's Futures: transformAsync (when the input completes, the function's future completes the result) and propagate (compile-only).
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    public static FutureChain transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        FutureChain output = new FutureChain();
        input.addListener(() -> {
            try {
                ListenableFuture next = function.apply(input.get());
                next.addListener(() -> copy(next, output), Runnable::run);
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        return output;
    }

    private static void copy(ListenableFuture from, FutureChain to) {
        try {
            to.set(from.get());
        } catch (ExecutionException e) {
            to.setException(e.getCause());
        } catch (Throwable t) {
            to.setException(t);
        }
    }

    /** Library internal, compile-only. */
    public static void propagate(boolean cancelInput, ListenableFuture input,
            CallbackToFutureAdapter.Completer completer, Executor executor) {
    }
}
