// Stand-in for CameraX's CameraControl.OperationCanceledException (library internal, compile-only).
package cameracore;

public class CameraOperationCanceledException extends Exception {
    public CameraOperationCanceledException(String message) {
        super(message);
    }
}
