// Stand-in for Firebase Firestore's DocumentSnapshot under another name.
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentSnapshot extends firestoreapi.DocumentSnapshot {

    protected DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
