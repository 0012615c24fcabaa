// Stand-in for FCM's wakeful-intent helper (library internal, compile-only).
package o5;

import android.content.Intent;

public class y_2 {
    public static void b(Intent intent) {
    }
}
