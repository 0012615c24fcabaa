// Stand-in for Firebase Firestore's QuerySnapshot (minified name; holds the behaviour of every name).
package F4;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.store.ResultIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The documents a query found, in query order. app.store.QueryResult and the real QuerySnapshot
 * extend this; every result made is the real-named one. The code also reads the list as
 * b.b.a and walks it with the iterator's inner iterator, so those fields are kept here.
 */
public class C_2 implements Iterable<DocumentSnapshot> {

    /** What the code reads as b.b.a: the documents. */
    public static final class View {
        public final Documents b;

        View(List<DocumentSnapshot> documents) {
            this.b = new Documents(documents);
        }
    }

    public static final class Documents {
        public final List<DocumentSnapshot> a;

        Documents(List<DocumentSnapshot> documents) {
            this.a = documents;
        }
    }

    public final View b;

    protected C_2(List<DocumentSnapshot> documents) {
        this.b = new View(Collections.unmodifiableList(new ArrayList<>(documents)));
    }

    /** The form the library internals use; it holds no documents. */
    public C_2(com.google.firebase.firestore.Query query, Object viewSnapshot, FirebaseFirestore firestore) {
        this(new ArrayList<>());
    }

    public List<DocumentSnapshot> getDocuments() {
        return b.b.a;
    }



    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return new ResultIterator(b.b.a.iterator());
    }
}
