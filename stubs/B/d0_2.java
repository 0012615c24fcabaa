// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (minified B.d0_2; library internal, compile-only).
package B;

public interface d0_2 {
    void c(e0_2 reader);
}
