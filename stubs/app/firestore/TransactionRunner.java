// Stand-in for Firestore's TransactionRunner (library internal, compile-only).
package app.firestore;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    public Object asyncQueue;
    public Object resultSource;

    public void handleFailure(Task task) {
    }
}
