// Stand-in for CameraX's PreviewConfig (the options a Preview is built from).
package app.cameraconfig;

public final class PreviewOptions {
    public PreviewOptions(OptionsSnapshot options) {
    }
}
