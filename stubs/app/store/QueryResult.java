// Stand-in for Firebase Firestore's QuerySnapshot under another name.
package app.store;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

public class QueryResult extends F4.C_2 {

    protected QueryResult(List<DocumentSnapshot> documents) {
        super(documents);
    }
}
