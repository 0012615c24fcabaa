// Stand-in for Firebase Firestore's DocumentSnapshot (the real name; every snapshot made is one of these).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot extends app.store.StoredDocument {

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
