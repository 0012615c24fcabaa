// Stand-in for CameraX's ImageReaderProxy (minified B.e0_2; library internal, compile-only).
package B;

public interface e0_2 {
    /** acquireLatestImage. */
    z.F_2 e();

    /** acquireNextImage. */
    z.F_2 m();
}
