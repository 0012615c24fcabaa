// Stand-in for AndroidX NotificationCompat under the name app.NotificationCompat (its Builder with real names); the work is in i0.r_2.
package app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder extends i0.r_2 {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            s.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            e = b(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            f = b(text);
            return this;
        }

        @Override
        public Builder c(boolean autoCancel) {
            super.c(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            g = intent;
            return this;
        }

        public Notification build() {
            return a();
        }
    }
}
