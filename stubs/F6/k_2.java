// Stand-in for the iterator wrapper inside Firebase Firestore's QuerySnapshot iterator (minified; app.iterators.IteratorBox extends it).
package F6;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Iterator;

public class k_2 {

    public final Iterator<DocumentSnapshot> b;

    protected k_2(Iterator<DocumentSnapshot> iterator) {
        this.b = iterator;
    }
}
