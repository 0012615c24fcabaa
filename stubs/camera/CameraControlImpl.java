// Stand-in for CameraX's Camera2CameraControlImpl (library internal, compile-only).
package camera;

public class CameraControlImpl {
    public CameraCallbackSet callbackSet;

    public long updateSessionConfig() {
        return 0;
    }

    public void addResultListener(SessionResultListener listener) {
    }
}
