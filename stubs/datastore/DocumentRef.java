// Stand-in for Firebase Firestore's DocumentReference under another name.
package datastore;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends app.store.DocumentRef {

    protected DocumentRef(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }
}
