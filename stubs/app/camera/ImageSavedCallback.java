// Stand-in for CameraX's ImageCapture.OnImageSavedCallback.
package app.camera;

public interface ImageSavedCallback {
    void onImageSaved(s.e output);

    void onError(z.C_2 error);
}
