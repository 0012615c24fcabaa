// Stand-in for CameraX's ImageOutputConfig: the target-resolution option and the config check.
package app.cameraconfig;

public final class OutputOptions {
    public static final String TARGET_RESOLUTION = "camerax.imageOutput.targetResolution";

    private OutputOptions() {
    }

    /** validateConfig: the library rejects conflicting aspect ratio and resolution; only a resolution exists here. */
    public static void validate(PreviewOptions options) {
    }
}
