// Stand-in for CameraX's ImageProxy (minified z.F_2; library internal, compile-only).
package z;

import android.media.Image;

public interface F_2 {
    /** getImage. */
    Image u();
}
