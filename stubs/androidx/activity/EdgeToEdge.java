// Stand-in for AndroidX EdgeToEdge under its real name; the work is in androidx.activity.o_2.
package androidx.activity;

import android.app.Activity;

public class EdgeToEdge extends o_2 {

    public static void enable(Activity activity) {
        a(activity);
    }
}
