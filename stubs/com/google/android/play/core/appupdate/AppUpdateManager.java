// Stand-in for Play Core's AppUpdateManager: there is no app store here, so it always answers "no update".
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    /** The update service; it has no store connection here. */
    public final G3.k_2 a;
    /** Install-state listeners. */
    public final H3.ListenerRegistry b;
    public final Context c;

    public AppUpdateManager(Context context) {
        this.c = context;
        this.a = new G3.k_2();
        this.b = new H3.ListenerRegistry(new C2.i("AppUpdateListenerRegistry"));
    }

    /** UPDATE_NOT_AVAILABLE (1), install status UNKNOWN (0). */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(1, 0));
    }
}
