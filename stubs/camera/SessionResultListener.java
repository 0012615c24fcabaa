// Stand-in for CameraX's CaptureResultListener (library internal, compile-only).
package camera;

public class SessionResultListener {
    public SessionResultListener(CaptureModeControl control, long sessionUpdateId, futures.Completer completer) {
    }
}
