// Stand-in for Guava's ListenableFuture (minified Q3.p_2): a Future that runs listeners when done.
package Q3;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface p_2 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
