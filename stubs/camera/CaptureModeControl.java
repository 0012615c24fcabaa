// Stand-in for a CameraX camera-control toggle (library internal, compile-only).
package camera;

public class CaptureModeControl {
    public CameraControlImpl cameraControl;
    public SessionResultListener resultListener;
    public boolean enabled;
    public boolean active;
}
