// Stand-in for Install Referrer's logger.
package referrerlog;

import android.util.Log;

public final class ReferrerLog {
    private ReferrerLog() {
    }

    public static void verbose(String message) {
        Log.v("InstallReferrerClient", message);
    }
}
