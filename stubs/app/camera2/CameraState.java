// Stand-in for CameraX's Camera2CameraInfo internals (library internal, compile-only).
package app.camera2;

public class CameraState {
    public app.registry.CallbackRegistry callbackRegistry;

    public long getTimestamp() {
        return 0;
    }
}
