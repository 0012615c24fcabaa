// Stand-in for CameraX's UseCaseConfigFactory.CaptureType (library internal, compile-only).
package camera;

public enum CaptureType {
    STREAM_SHARING
}
