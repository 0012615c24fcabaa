// Stand-in for CameraX's UseCaseConfig (library internal, compile-only).
package camera;

public interface UseCaseConfig extends ReadableConfig {
    ConfigOption CAPTURE_TYPE_OPTION = new ConfigOption();
}
