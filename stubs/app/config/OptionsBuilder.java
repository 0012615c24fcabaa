// Stand-in for CameraX's Preview.Builder (merged builder; the int is its kind).
package app.config;

import app.cameraconfig.MutableOptions;

public final class OptionsBuilder {
    public final MutableOptions options = new MutableOptions();

    public OptionsBuilder(int kind) {
    }
}
