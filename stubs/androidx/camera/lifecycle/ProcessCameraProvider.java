// Stand-in for CameraX's ProcessCameraProvider: keeps the use cases bound to the (one, virtual) camera.
package androidx.camera.lifecycle;

import android.app.Activity;

import androidx.camera.core.CameraSelector;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProcessCameraProvider {
    /** The process-wide provider. */
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();

    /** Guards the initialization future. */
    public final Object mLock = new Object();
    /** The initialization future (set by the first getInstance). */
    public ListenableFuture mCameraXInitializeFuture;

    private final ArrayList<Object> bound = new ArrayList<>();

    public synchronized void unbindAll() {
        bound.clear();
    }

    /** The use cases stay bound until unbound. */
    public synchronized void bindToLifecycle(Activity owner, CameraSelector selector, Object... useCases) {
        for (Object useCase : Arrays.asList(useCases)) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
    }

    public synchronized boolean isBound(Object useCase) {
        return bound.contains(useCase);
    }
}
