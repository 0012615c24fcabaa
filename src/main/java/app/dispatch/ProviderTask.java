package app.dispatch;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Camera set-up (kind 19): the resolver of the camera provider's initialization future. The one
 * virtual camera needs no start-up, so CameraX is ready at once.
 */
public final class ProviderTask implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final ProcessCameraProvider provider;
    public final CameraX cameraX;

    public ProviderTask(int kind, ProcessCameraProvider provider, CameraX cameraX) {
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
