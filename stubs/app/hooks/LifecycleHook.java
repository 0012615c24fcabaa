// Stand-in for an accessibility view command (library internals, compile-only).
package app.hooks;

import android.view.View;

public interface LifecycleHook {

    boolean advancePager(View view);
}
