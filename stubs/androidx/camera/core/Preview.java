// Stand-in for CameraX's Preview: keeps its surface provider; nothing is streamed.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class Preview {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = CameraXExecutors.mainThreadExecutor();

    public Executor surfaceExecutor;
    private SurfaceProvider surfaceProvider;

    public Preview(PreviewConfig options) {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(camera.PreviewSurfaceRequest request);
    }

    /** A merged builder; the int is its kind. */
    public static final class Builder {
        public final MutableOptionsBundle options = new MutableOptionsBundle();

        public Builder(int kind) {
        }
    }
}
