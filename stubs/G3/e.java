// Stand-in for Play Core's AppUpdateManager (minified G3.e): there is no app store here, so it always answers "no update".
package G3;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e {
    /** The update service; it has no store connection here. */
    public final k_2 a;
    /** Install-state listeners. */
    public final H3.ListenerRegistry b;
    public final Context c;

    public e(Context context) {
        this.c = context;
        this.a = new k_2();
        this.b = new H3.ListenerRegistry(new C2.i("AppUpdateListenerRegistry"));
    }

    /** getAppUpdateInfo: UPDATE_NOT_AVAILABLE (1), install status UNKNOWN (0). */
    public Task<a_2> a() {
        return Tasks.forResult(new a_2(1, 0));
    }
}
