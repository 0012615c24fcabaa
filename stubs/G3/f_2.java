// Stand-in for Play Core's app-update component implementation (minified G3.f_2): one AppUpdateManager per component.
package G3;

import android.content.Context;

public final class f_2 implements H3.c_2 {
    private final Context context;
    private e manager;

    public f_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public synchronized e zza() {
        if (manager == null) {
            manager = new e(context);
        }
        return manager;
    }
}
