// Stand-in for Firebase Firestore's DocumentReference under another name.
package firestoreapi;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentReference extends F4.h {

    protected DocumentReference(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }
}
