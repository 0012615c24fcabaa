// Stand-in for Firebase Firestore's DocumentReference under another name.
package app.store;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends firestoreapi.DocumentReference {

    protected DocumentRef(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }
}
