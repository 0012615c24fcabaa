// Stand-in for Firebase Firestore's DocumentReference: a document path in the in-process store.
package com.google.firebase.firestore;

import F4.DocumentStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.EventManager.ListenOptions;

import java.util.Map;
import java.util.concurrent.Executor;

/** Reads and writes are done at call time; the returned tasks are already complete. */
public class DocumentReference {

    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** Any source reads the store. */
    public Task<DocumentSnapshot> get(Source source) {
        try {
            DocumentStore.checkRead("document");
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new DocumentSnapshot(firestore, path, DocumentStore.read(path)));
    }

    /** Overwrites the document. */
    public Task<Void> set(Map<String, ?> data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Map<String, ?> data, SetOptions options) {
        DocumentStore.write(path, data, options.merge);
        return Tasks.forResult(null);
    }

    /** Fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        try {
            DocumentStore.update(path, firestore.userDataReader.parseUpdateData(data));
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Adds a snapshot listener (addSnapshotListener with its executor and listen options); the options change nothing here. */
    public ListenerRegistration a(Executor executor, ListenOptions options, EventListener<DocumentSnapshot> listener) {
        return DocumentStore.watch(firestore, path, executor, listener);
    }
}
