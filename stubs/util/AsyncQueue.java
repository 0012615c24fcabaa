// Stand-in for Firestore's AsyncQueue (library internal, compile-only).
package util;

import java.util.concurrent.Executor;

public class AsyncQueue {
    public Executor executor;
}
