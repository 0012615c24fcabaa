// Stand-in for CameraX's CameraX instance (the camera set-up for an app context).
package app.camera;

import android.content.Context;

public final class CameraContext {
    public final Context context;

    public CameraContext(Context context) {
        this.context = context;
    }
}
