// Stand-in for CameraX's Function-to-AsyncFunction adapter: the function's value as a completed future.
package app.adapter;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureChain;

import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackAdapter implements AsyncFunction {
    private final p.a_2 function;

    public CallbackAdapter(p.a_2 function) {
        this.function = function;
    }

    @Override
    public ListenableFuture apply(Object input) {
        FutureChain future = new FutureChain();
        future.set(function.apply_2(input));
        return future;
    }
}
