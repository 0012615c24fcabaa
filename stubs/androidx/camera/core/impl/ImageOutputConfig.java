// Stand-in for CameraX's ImageOutputConfig: the target-resolution option and the config check.
package androidx.camera.core.impl;

import camera.ConfigOption;

public interface ImageOutputConfig {
    ConfigOption OPTION_TARGET_RESOLUTION = new ConfigOption();

    /** The library rejects conflicting aspect ratio and resolution; only a resolution exists here. */
    static void validateConfig(ImageOutputConfig config) {
    }
}
