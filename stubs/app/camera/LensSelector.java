// Stand-in for CameraX's CameraSelector (built from lens filters; there is one virtual camera, which every selector matches).
package app.camera;

import java.util.LinkedHashSet;

public final class LensSelector {
    public LensSelector(LinkedHashSet filters) {
    }
}
