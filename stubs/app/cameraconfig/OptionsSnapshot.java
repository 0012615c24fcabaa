// Stand-in for CameraX's OptionsBundle: an unmodifiable copy of a MutableOptionsBundle.
package app.cameraconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsSnapshot {
    protected final Map<Object, Object> values;

    protected OptionsSnapshot(MutableOptions options) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(options.values));
    }

    public static OptionsSnapshot from(MutableOptions options) {
        return new OptionsSnapshot(options);
    }
}
