// Stand-in for CameraX's LensFacingCameraFilter (0 = front, 1 = back).
package app.cameraconfig;

public final class LensFilter {
    public LensFilter(int lensFacing) {
    }
}
