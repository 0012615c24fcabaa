// Stand-in for Firebase Firestore's DocumentSnapshot under another name.
package F4;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentSnapshot extends F4.i {

    protected DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
