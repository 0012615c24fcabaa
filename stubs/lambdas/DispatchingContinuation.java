// Stand-in for Firestore Datastore's commit-response continuation (library internal, compile-only).
package lambdas;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import remote.Datastore;

public class DispatchingContinuation implements Continuation {
    public DispatchingContinuation(Datastore datastore, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
