// Stand-in for CameraX's ReadableConfig (library internal, compile-only).
package camera;

public interface ReadableConfig {
    Config getConfig();
}
