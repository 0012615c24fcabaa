// Stand-in for Firestore's task executors (library internal, compile-only).
package util;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static Executor DEFAULT;
}
