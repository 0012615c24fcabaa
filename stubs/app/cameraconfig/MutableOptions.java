// Stand-in for CameraX's MutableOptionsBundle: use-case options by key.
package app.cameraconfig;

import java.util.LinkedHashMap;

public class MutableOptions {
    protected final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();

    public void insert(Object key, Object value) {
        values.put(key, value);
    }

    /** The value; IllegalArgumentException if the option is not set. */
    public Object retrieve(Object key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(key);
    }

    public Object retrieve(Object key, Object valueIfMissing) {
        return values.containsKey(key) ? values.get(key) : valueIfMissing;
    }
}
