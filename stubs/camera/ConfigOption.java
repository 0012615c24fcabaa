// Stand-in for CameraX's Config.Option (library internal, compile-only).
package camera;

public final class ConfigOption {
}
