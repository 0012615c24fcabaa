// Stand-in for the FIDO2 client's task-completing callback (library internals, compile-only).
package fidoclient;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback {

    public TaskResultCallback(TaskCompletionSource source) {
    }
}
