/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity. onMessageReceived takes a title and body from the notification payload, from the
 * data map, or from both. It passes each pair to showNotification, which builds and posts one
 * notification per call.
 */
package com.draleno.blacklionbank;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with both a notification payload and a non-empty data map posts two
        // notifications, one for each.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

        if (remoteMessage.getData().size() > 0) {
            // A data map without a "title" or "body" key passes null for that part.
            showNotification(remoteMessage.getData().getOrDefault("title", null), remoteMessage.getData().getOrDefault("body", null));
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification gets the same pending intent, so it must stay valid after a tap;
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later the notification is shown only when a channel with id
        // "user_notifications" exists.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "user_notifications");
        notificationBuilder.mNotification.icon = R.drawable.ic_launcher_round;
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round));
        notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        notificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(message);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(8);
        style.mBigText = NotificationCompat.Builder.limitCharSequenceLength(message);
        notificationBuilder.setStyle(style);
        // 1 is NotificationCompat.PRIORITY_HIGH, which matters on devices below Android 8, where
        // channels don't set importance.
        notificationBuilder.mPriority = 1;
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.mContentIntent = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids are drawn from 0 to 9999, so notifications usually stack, but a repeated draw
        // replaces the earlier notification with that id.
        notificationManager.notify(new Random().nextInt(10000), notificationBuilder.build());
    }
}
