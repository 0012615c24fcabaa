// Stand-in for AndroidX ContextCompat (minified j0.h).
package j0;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public class h {

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
