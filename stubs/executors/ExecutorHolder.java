// Stand-in for Firebase's direct executor holder: DIRECT runs each command on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    public static final Executor DIRECT = Runnable::run;

    private ExecutorHolder() {
    }
}
