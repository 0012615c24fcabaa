// Stand-in for Firebase Firestore's Transaction: reads the store now, writes when the function has returned.
package com.google.firebase.firestore;

import F4.DocumentStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final List<DocumentReference> updated = new ArrayList<>();
    private final List<Map<String, Object>> updates = new ArrayList<>();

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference document) throws FirebaseFirestoreException {
        DocumentStore.checkRead("document");
        return new DocumentSnapshot(document.firestore, document.getPath(), DocumentStore.read(document.getPath()));
    }

    public Transaction update(DocumentReference document, Map<String, Object> data) {
        updated.add(document);
        updates.add(data);
        return this;
    }

    /** Checks every updated document exists, then applies all updates; called under the store lock. */
    void commit() throws FirebaseFirestoreException {
        for (DocumentReference document : updated) {
            if (!DocumentStore.exists(document.getPath())) {
                throw new FirebaseFirestoreException("No document to update: " + document.getPath(),
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
        }
        for (int n = 0; n < updated.size(); n++) {
            DocumentStore.update(updated.get(n).getPath(), updates.get(n));
        }
    }
}
