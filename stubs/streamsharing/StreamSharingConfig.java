// Stand-in for CameraX's StreamSharingConfig (library internal, compile-only).
package streamsharing;

import androidx.camera.core.impl.OptionsBundle;

import camera.Config;
import camera.UseCaseConfig;

public class StreamSharingConfig implements UseCaseConfig {
    public StreamSharingConfig(OptionsBundle config) {
    }

    @Override
    public Config getConfig() {
        return null;
    }
}
