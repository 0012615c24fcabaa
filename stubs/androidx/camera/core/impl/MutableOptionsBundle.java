// Stand-in for CameraX's MutableOptionsBundle: use-case options by key.
package androidx.camera.core.impl;

import camera.ConfigOption;
import camera.MutableConfig;

import java.util.LinkedHashMap;

public class MutableOptionsBundle implements MutableConfig {
    protected final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();

    public void insertOption(ConfigOption option, Object value) {
        values.put(option, value);
    }

    /** The value; IllegalArgumentException if the option is not set. */
    public Object retrieveOption(ConfigOption option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values.get(option);
    }

    public Object retrieveOption(ConfigOption option, Object valueIfMissing) {
        return values.containsKey(option) ? values.get(option) : valueIfMissing;
    }
}
