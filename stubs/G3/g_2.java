// Stand-in for Play Core's remote service request (minified G3.g_2); only built when a store connection exists (never here).
package G3;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    public g_2(Object owner, TaskCompletionSource source, TaskCompletionSource listenerSource, Object request, int kind) {
    }

    @Override
    public void run() {
    }
}
