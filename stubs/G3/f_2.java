// Stand-in for Play Core's app-update component implementation (minified G3.f_2): one AppUpdateManager per component.
package G3;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class f_2 implements H3.c_2 {
    private final Context context;
    private AppUpdateManager manager;

    public f_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public synchronized AppUpdateManager zza() {
        if (manager == null) {
            manager = new AppUpdateManager(context);
        }
        return manager;
    }
}
