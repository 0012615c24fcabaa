// Stand-in for CameraX's SurfaceRequest (library internal, compile-only: this preview streams nothing).
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class PreviewSurfaceRequest {
    public Size getResolution() {
        return null;
    }

    public void provideSurface(Surface surface, Executor executor, surfaces.SurfaceReleaser resultListener) {
    }
}
