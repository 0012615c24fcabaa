// Stand-in for CameraX's MutableConfig (library internal, compile-only).
package camera;

public interface MutableConfig extends Config {
}
