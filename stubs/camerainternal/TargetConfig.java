// Stand-in for CameraX's TargetConfig options (library internal, compile-only).
package camerainternal;

import camera.ConfigOption;

public interface TargetConfig {
    ConfigOption TARGET_CLASS_OPTION = new ConfigOption();
    ConfigOption TARGET_NAME_OPTION = new ConfigOption();
}
