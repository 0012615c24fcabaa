// Stand-in for Firebase Firestore's DocumentReference (minified name; holds the behaviour of every name).
package F4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.core.EventManager.ListenOptions;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A document path in the in-process store. The names firestoreapi.DocumentReference,
 * app.store.DocumentRef, datastore.DocumentRef and the real DocumentReference extend this in a
 * chain; every reference handed out is the real-named one at the bottom, so it fits all of them.
 * Reads and writes are done at call time; the returned tasks are already complete.
 */
public class h {

    public final FirebaseFirestore b;
    private final String path;

    protected h(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.b = firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String c() {
        return getId();
    }

    public String getPath() {
        return path;
    }

    /** Any source reads the store. */
    public Task<DocumentSnapshot> get(Source source) {
        try {
            DocumentStore.checkRead("document");
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new DocumentSnapshot(b, path, DocumentStore.read(path)));
    }

    /** The int is a Source ordinal. */
    public Task<DocumentSnapshot> b(int source) {
        return get(Source.values()[source]);
    }

    public Task<Void> set(Map<String, ?> data, E_2 options) {
        DocumentStore.write(path, data, options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> d(Map<String, ?> data, E_2 options) {
        return set(data, options);
    }

    /** Fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return e(b.g.I(data));
    }

    /** update, taking the fields made by UserDataReader.I. */
    public Task<Void> e(Map<String, ?> fields) {
        try {
            DocumentStore.update(path, fields);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** addSnapshotListener(executor, options, listener); the options change nothing here. */
    public ListenerRegistration a(Executor executor, ListenOptions options, EventListener<DocumentSnapshot> listener) {
        return DocumentStore.watch(b, path, executor, listener);
    }
}
