// Stand-in for Play Core's AppUpdateInfo (minified G3.a_2).
package G3;

import android.app.PendingIntent;

public final class a_2 {
    /** updateAvailability (1 = not available, 2 = available). */
    public final int a;
    /** installStatus (11 = downloaded). */
    public final int b;
    /** Set once an update flow has been started from this info. */
    public boolean e;

    public a_2(int updateAvailability, int installStatus) {
        this.a = updateAvailability;
        this.b = installStatus;
    }

    /** The intent that starts an update of the given type; there is none without an available update. */
    public PendingIntent a(m_2 options) {
        return null;
    }
}
