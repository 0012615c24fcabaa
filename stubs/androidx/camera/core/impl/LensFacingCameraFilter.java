// Stand-in for CameraX's LensFacingCameraFilter (0 = front, 1 = back).
package androidx.camera.core.impl;

public final class LensFacingCameraFilter {
    public LensFacingCameraFilter(int lensFacing) {
    }
}
