// Stand-in for AndroidX NotificationCompat.Builder (minified i0.r_2): builds a framework Notification.
package i0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class r_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /** Holds the small icon (s.icon). */
    public final Notification s = new Notification();
    /** Title and text. */
    public CharSequence e;
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int j;
    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private p_2 style;
    private boolean autoCancel;

    public r_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** setLargeIcon */
    public r_2 d(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** setStyle */
    public r_2 e(p_2 style) {
        this.style = style;
        return this;
    }

    /** setAutoCancel */
    public r_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** build */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel(autoCancel)
                .setPriority(j);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.c));
        }
        return builder.build();
    }
}
