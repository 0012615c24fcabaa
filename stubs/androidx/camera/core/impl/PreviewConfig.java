// Stand-in for CameraX's PreviewConfig (the options a Preview is built from).
package androidx.camera.core.impl;

public final class PreviewConfig implements ImageOutputConfig {
    public PreviewConfig(OptionsBundle options) {
    }
}
