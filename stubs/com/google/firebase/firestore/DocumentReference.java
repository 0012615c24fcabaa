// Stand-in for Firebase Firestore's DocumentReference (the real name; every reference made is one of these).
package com.google.firebase.firestore;

public class DocumentReference extends datastore.DocumentRef {

    public DocumentReference(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }
}
