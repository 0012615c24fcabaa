// Stand-in for CameraX's Preview: keeps its surface provider; nothing is streamed.
package app.camera;

import java.util.concurrent.Executor;

public final class PreviewUseCase {
    public static final Executor DEFAULT_SURFACE_EXECUTOR = androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor();

    public Executor surfaceExecutor;
    private camera.ConsumerInterface surfaceProvider;

    public PreviewUseCase(app.cameraconfig.PreviewOptions options) {
    }

    public void setSurfaceProvider(camera.ConsumerInterface provider) {
        this.surfaceProvider = provider;
    }
}
