// Stand-in for Firebase Messaging's RemoteMessage: made from a Bundle as the messaging service gets it.
package messaging;

import android.os.Bundle;

import X.k_2;

/**
 * The Bundle keys are those of a push message: "gcm.notification.title" and
 * "gcm.notification.body" make the notification part (k(), with .a title and .b body); every
 * other key that does not start with "google." or "gcm." is a data entry (f(), a map of text).
 */
public class RemoteMessage {

    /** The notification part: a is the title, b the body. */
    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** getNotification: null when the message has no notification part. */
    public Notification k() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    /** getData. */
    public k_2<String, String> f() {
        k_2<String, String> data = new k_2<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
