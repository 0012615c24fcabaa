// Stand-in for Firebase Firestore's DocumentSnapshot under another name.
package app.store;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class StoredDocument extends documents.CachedDocument {

    protected StoredDocument(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
