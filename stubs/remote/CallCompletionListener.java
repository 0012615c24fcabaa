// Stand-in for Firestore's gRPC unary-call completion listener (library internal, compile-only).
package remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CallCompletionListener implements OnCompleteListener {
    public CallCompletionListener(Channel channel, TaskCompletionSource source, Object request, int kind) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
