// Stand-in for CameraX's ExtendableBuilder (library internal, compile-only).
package camera;

public interface ConfigBuilder {
    MutableConfig getMutableConfig();
}
