// Stand-in for CameraX's Preview.SurfaceProvider.
package camera;

public interface ConsumerInterface {
    void onSurfaceRequested(PreviewSurfaceRequest request);
}
