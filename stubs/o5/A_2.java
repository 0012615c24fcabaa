// Stand-in for an FCM bind request (library internal, compile-only).
package o5;

import com.google.android.gms.tasks.TaskCompletionSource;

public class A_2 {
    public TaskCompletionSource b;
}
