// Stand-in for CameraX's HandlerScheduledExecutorService: runs tasks by posting them to a Handler's looper.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerScheduledExecutorService implements Executor {
    private final Handler handler;

    public HandlerScheduledExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
