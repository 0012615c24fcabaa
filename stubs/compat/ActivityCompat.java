// Stand-in for AndroidX ActivityCompat under the name compat.ActivityCompat; the work is in i0.c_2.
package compat;

import android.app.Activity;

public class ActivityCompat extends i0.c_2 {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        a(activity, permissions, requestCode);
    }
}
