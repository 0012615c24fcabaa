// Stand-in for CameraX's CameraSelector (built from lens filters; there is one virtual camera, which every selector matches).
package androidx.camera.core;

import java.util.LinkedHashSet;

public final class CameraSelector {
    public CameraSelector(LinkedHashSet filters) {
    }
}
