// Stand-in for Firebase Firestore's CollectionReference: a query over the whole collection that also makes references.
package com.google.firebase.firestore;

import F4.DocumentStore;

public class CollectionReference extends Query {

    CollectionReference(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }

    /** A reference with a new random id (nothing is written yet). */
    public DocumentReference document() {
        return document(DocumentStore.newId());
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + id);
        }
        return new DocumentReference(a + "/" + id, b);
    }
}
