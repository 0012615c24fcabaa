// Stand-in for CameraX's CameraX instance (the camera set-up for an app context).
package androidx.camera.core;

import android.content.Context;

public final class CameraX {
    public final Context context;

    public CameraX(Context context) {
        this.context = context;
    }
}
