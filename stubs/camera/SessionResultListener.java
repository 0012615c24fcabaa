// Stand-in for CameraX's CaptureResultListener (library internal, compile-only).
package camera;

public class SessionResultListener {
    public SessionResultListener(CaptureModeControl control, long sessionUpdateId, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
    }
}
