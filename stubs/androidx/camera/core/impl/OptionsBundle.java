// Stand-in for CameraX's OptionsBundle: an unmodifiable copy of a MutableOptionsBundle.
package androidx.camera.core.impl;

import camera.Config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    protected final Map<Object, Object> values;

    protected OptionsBundle(MutableOptionsBundle options) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(options.values));
    }

    public static OptionsBundle from(MutableOptionsBundle options) {
        return new OptionsBundle(options);
    }
}
