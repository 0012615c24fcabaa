// Stand-in for AndroidX ActivityCompat under the name activitysupport.PermissionRequester; the work is in i0.c_2.
package activitysupport;

import android.app.Activity;

public class PermissionRequester extends i0.c_2 {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        a(activity, permissions, requestCode);
    }
}
