// Stand-in for a CameraX surface-result consumer that releases a surface (library internal, compile-only).
package surfaces;

public final class SurfaceReleaser {
    public SurfaceReleaser(int kind, Object surface, Object texture) {
    }
}
