// Stand-in for CameraX's ProcessCameraProvider (minified c_2): keeps the use cases bound to the (one, virtual) camera.
package androidx.camera.lifecycle;

import android.app.Activity;

import app.camera.LensSelector;

import java.util.ArrayList;
import java.util.Arrays;

public final class c_2 {
    /** The process-wide provider. */
    public static final c_2 g = new c_2();

    /** Guards the initialization future. */
    public final Object a_3 = new Object();
    /** The initialization future (set by the first getInstance). */
    public com.google.common.util.concurrent.ListenableFuture b;

    private final ArrayList<Object> bound = new ArrayList<>();

    /** unbindAll. */
    public synchronized void f() {
        bound.clear();
    }

    /** bindToLifecycle: the use cases stay bound until unbound. */
    public synchronized void c(Activity owner, LensSelector selector, Object... useCases) {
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
