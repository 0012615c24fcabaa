// Stand-in for CameraX's ImageCapture: a capture saves a plain grey JPEG at the target resolution.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture {
    private final Size resolution;

    public ImageCapture(Size resolution) {
        this.resolution = resolution;
    }

    /** The callback runs on the executor. */
    public void takePicture(OutputFileOptions output, Executor executor, OnImageSavedCallback callback) {
        if (!ProcessCameraProvider.sAppInstance.isBound(this)) {
            ImageCaptureException error = new ImageCaptureException("Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Bitmap image = Bitmap.createBitmap(resolution.getWidth(), resolution.getHeight(), Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(output.file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException("Failed to write or close the file", e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            image.recycle();
        }
        executor.execute(() -> callback.onImageSaved(output));
    }

    /** The file a capture is saved to. */
    public static final class OutputFileOptions {
        public final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileOptions output);

        void onError(ImageCaptureException error);
    }

    /** A merged builder; the int is its kind. */
    public static final class Builder {
        public final MutableOptionsBundle options = new MutableOptionsBundle();

        public Builder(int kind) {
        }

        public ImageCapture build() {
            Size resolution = (Size) options.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, new Size(640, 480));
            return new ImageCapture(resolution);
        }
    }
}
