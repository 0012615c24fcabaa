// Stand-in for Firebase Firestore's continuation that turns a finished write into its DocumentReference.
package datastore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

/** Gives the reference once the write succeeded; a failed write fails the next task too. */
public class DocumentResultContinuation implements Continuation<Object, DocumentReference> {

    private final DocumentReference document;

    public DocumentResultContinuation(DocumentReference document, int kind) {
        this.document = document;
    }

    @Override
    public DocumentReference then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return document;
    }
}
