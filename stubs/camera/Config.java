// Stand-in for CameraX's Config (library internal, compile-only).
package camera;

public interface Config {
}
