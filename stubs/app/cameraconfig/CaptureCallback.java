// Stand-in for a Camera2 capture callback type (library internal, compile-only).
package app.cameraconfig;

public class CaptureCallback {
}
