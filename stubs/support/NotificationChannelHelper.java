// Stand-in for FCM's notification delegate helper (library internals, compile-only).
package support;

import android.app.NotificationManager;

public class NotificationChannelHelper {

    public static void setGmsDelegate(NotificationManager manager) {
    }

    public static void clearDelegate(NotificationManager manager) {
    }
}
