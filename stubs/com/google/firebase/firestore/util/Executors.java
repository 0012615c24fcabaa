// Stand-in for Firestore's Executors: DEFAULT_CALLBACK_EXECUTOR is the main thread, DIRECT_EXECUTOR runs each command on the calling thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DEFAULT_CALLBACK_EXECUTOR = androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor();

    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
