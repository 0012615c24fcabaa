// Stand-in for Firebase Firestore's CollectionReference: a query over the whole collection that also makes references.
package F4;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class CollectionReference extends z_2 {

    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(path, firestore);
    }

    /** A reference with a new random id (nothing is written yet). */
    public DocumentReference document() {
        return document(DocumentStore.newId());
    }

    public DocumentReference h() {
        return document();
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + id);
        }
        return new DocumentReference(a + "/" + id, b);
    }

    public DocumentReference i(String id) {
        return document(id);
    }
}
