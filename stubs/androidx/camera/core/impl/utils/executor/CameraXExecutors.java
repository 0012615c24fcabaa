// Stand-in for CameraX's CameraXExecutors: the main-thread executor.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

public final class CameraXExecutors {
    private static HandlerScheduledExecutorService mainExecutor;

    private CameraXExecutors() {
    }

    public static synchronized HandlerScheduledExecutorService mainThreadExecutor() {
        if (mainExecutor == null) {
            mainExecutor = new HandlerScheduledExecutorService(new Handler(Looper.getMainLooper()));
        }
        return mainExecutor;
    }
}
