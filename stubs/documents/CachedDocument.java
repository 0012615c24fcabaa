// Stand-in for Firebase Firestore's DocumentSnapshot under another name.
package documents;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class CachedDocument extends app.firestore.DocumentSnapshot {

    protected CachedDocument(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
