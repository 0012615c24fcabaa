// Stand-in for Firebase Messaging's FirebaseMessagingService: a Service that a run or test hands messages to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A run or test calls onMessageReceived with a RemoteMessage made from a Bundle. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
