// Stand-in for CameraX's HandlerScheduledExecutor: runs tasks by posting them to a Handler's looper.
package app.exec;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    private final Handler handler;

    public TaskExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
