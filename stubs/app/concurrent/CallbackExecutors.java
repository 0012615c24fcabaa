// Stand-in for Firestore's Executors.DEFAULT_CALLBACK_EXECUTOR: the main thread.
package app.concurrent;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor defaultExecutor = com.bumptech.glide.d_2.e();

    private CallbackExecutors() {
    }
}
