// Stand-in for Firebase Messaging's FirebaseMessaging: one token for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The token, as the library's blocking getter gives it. */
    public String blockingGetToken() {
        return token;
    }

    /** A completed task with this process's token. */
    public Task<String> getToken() {
        return Tasks.forResult(blockingGetToken());
    }
}
