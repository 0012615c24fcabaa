package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void notificationAndDataMessagesEachPostANotificationThatOpensHome() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle notification = new Bundle();
        notification.putString("gcm.notification.title", "Deposit approved");
        notification.putString("gcm.notification.body", "500 Birr added");
        service.onMessageReceived(new RemoteMessage(notification));
        Bundle data = new Bundle();
        data.putString("title", "Card ready");
        data.putString("body", "Your card is active");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Set<String> texts = new HashSet<>();
        for (Notification n : posted) {
            assertEquals("user_notifications", n.getChannelId());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            texts.add(shadowOf(n).getContentText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("500 Birr added", "Your card is active")), texts);
    }

    @Test
    public void eachNotificationStillOpensHomeAfterAnotherWasTapped() throws PendingIntent.CanceledException {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.showNotification("Deposit approved", "500 Birr added");
        service.showNotification("Card ready", "Your card is active");
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            n.contentIntent.send();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
