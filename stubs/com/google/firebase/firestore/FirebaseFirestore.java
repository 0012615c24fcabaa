// Stand-in for Firebase Firestore's FirebaseFirestore: the entry to the in-process document store (test hook: failNextReads).
package com.google.firebase.firestore;

import F4.DocumentStore;

import app.dispatch.TaskDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Test hook (tests only): FirebaseFirestore.failNextReads(int count) makes the next count reads
 * (document get, query get, Transaction.get) fail with FirebaseFirestoreException
 * (Code.UNAVAILABLE); later reads succeed again.
 *
 * One instance for the process; the documents live in F4.DocumentStore. A transaction runs its
 * function at once, on the calling thread, while it holds the store's lock, so it sees and
 * writes the store atomically; its writes are applied only when the function returns.
 * The one-letter fields are the library internals that the merged dispatchers read.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public final Object i = new Object();
    public TaskDispatcher a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object j;
    public Object h_2;
    final UserDataReader userDataReader = new UserDataReader();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static void failNextReads(int count) {
        DocumentStore.failNextReads(count);
    }

    public CollectionReference collection(String path) {
        if (path == null || path.isEmpty() || path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection path: " + path);
        }
        return new CollectionReference(path, this);
    }

    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        synchronized (DocumentStore.class) {
            Transaction transaction = new Transaction();
            try {
                TResult result = function.apply(transaction);
                transaction.commit();
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
