// Stand-in for CameraX's camera-control capture-callback set (library internal, compile-only).
package camera;

import java.util.HashSet;

public class CameraCallbackSet {
    public final HashSet<Object> listeners = new HashSet<>();
}
