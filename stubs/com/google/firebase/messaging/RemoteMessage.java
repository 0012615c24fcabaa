// Stand-in for Firebase Messaging's RemoteMessage: made from a Bundle as the messaging service gets it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import androidx.collection.ArrayMap;

/**
 * The Bundle keys are those of a push message: "gcm.notification.title" and
 * "gcm.notification.body" make the notification part (getNotification()); every other key that
 * does not start with "google." or "gcm." is a data entry (getData(), a map of text).
 */
public class RemoteMessage {

    /** The notification part: a title and a body. */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** Null when the message has no notification part. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public Map<String, String> getData() {
        ArrayMap<String, String> data = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
