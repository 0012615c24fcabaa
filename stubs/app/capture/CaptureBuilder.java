// Stand-in for CameraX's ImageCapture.Builder (merged builder; the int is its kind).
package app.capture;

import android.util.Size;

import app.camera.CameraUseCase;
import app.cameraconfig.MutableOptions;
import app.cameraconfig.OutputOptions;

public final class CaptureBuilder {
    public final MutableOptions options = new MutableOptions();

    public CaptureBuilder(int kind) {
    }

    public CameraUseCase build() {
        Size resolution = (Size) options.retrieve(OutputOptions.TARGET_RESOLUTION, new Size(640, 480));
        return new CameraUseCase(resolution);
    }
}
