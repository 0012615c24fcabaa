// Stand-in for CameraX's Function-to-AsyncFunction adapter: the function's value as a completed future.
package app.adapter;

import app.futures.ChainedFuture;

public final class CallbackAdapter implements E.a_2 {
    private final p.a_2 function;

    public CallbackAdapter(p.a_2 function) {
        this.function = function;
    }

    @Override
    public Q3.p_2 apply(Object input) {
        ChainedFuture future = new ChainedFuture();
        future.set(function.apply_2(input));
        return future;
    }
}
