// Stand-in for CameraX's Futures.transformAsync: when the input completes, the function's future completes the result.
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ChainedFuture transform(app.pending.PendingFuture input, E.a_2 function, Executor executor) {
        ChainedFuture output = new ChainedFuture();
        input.addListener(() -> {
            try {
                Q3.p_2 next = function.apply(input.get());
                next.addListener(() -> copy(next, output), Runnable::run);
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        return output;
    }

    private static void copy(Q3.p_2 from, ChainedFuture to) {
        try {
            to.set(from.get());
        } catch (ExecutionException e) {
            to.setException(e.getCause());
        } catch (Throwable t) {
            to.setException(t);
        }
    }
}
