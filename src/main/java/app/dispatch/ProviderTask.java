package app.dispatch;

import app.camera.CameraContext;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Camera set-up (kind 19): the resolver of the camera provider's initialization future. The one
 * virtual camera needs no start-up, so CameraX (the CameraContext) is ready at once.
 */
public final class ProviderTask implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final androidx.camera.lifecycle.c_2 provider;
    public final CameraContext cameraX;

    public ProviderTask(int kind, androidx.camera.lifecycle.c_2 provider, CameraContext cameraX) {
        this.kind = kind;
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.set(cameraX);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
