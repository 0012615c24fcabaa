// Stand-in for CameraX's device quirk registry (library internal, compile-only: no quirks).
package app.quirks;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private QuirkRegistry() {
    }
}
