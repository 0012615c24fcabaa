// Stand-in for RxJava's Maybe emitter (library internal, compile-only).
package w7;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 extends AtomicReference {
    public Object b;

    public void b() {
    }

    public void onError(Throwable error) {
    }
}
