// Stand-in for CameraX's camcorder profile provider (library internals, compile-only).
package app.support;

import android.media.CamcorderProfile;

public interface ProfileSource {

    CamcorderProfile getProfile(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
