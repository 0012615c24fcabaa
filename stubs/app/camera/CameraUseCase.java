// Stand-in for CameraX's ImageCapture: a capture saves a plain grey JPEG at the target resolution.
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class CameraUseCase {
    private final Size resolution;

    public CameraUseCase(Size resolution) {
        this.resolution = resolution;
    }

    /** takePicture(OutputFileOptions, Executor, OnImageSavedCallback); the callback runs on the executor. */
    public void E(s.e output, Executor executor, ImageSavedCallback callback) {
        if (!androidx.camera.lifecycle.c_2.g.isBound(this)) {
            z.C_2 error = new z.C_2("Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Bitmap image = Bitmap.createBitmap(resolution.getWidth(), resolution.getHeight(), Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(output.file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            z.C_2 error = new z.C_2("Failed to write or close the file", e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            image.recycle();
        }
        executor.execute(() -> callback.onImageSaved(output));
    }
}
