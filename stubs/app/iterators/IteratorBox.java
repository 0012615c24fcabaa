// Stand-in for the iterator wrapper inside Firebase Firestore's QuerySnapshot iterator, under another name.
package app.iterators;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Iterator;

/** iterator is the same inner iterator as b. */
public class IteratorBox extends F6.k_2 {

    public final Iterator<DocumentSnapshot> iterator;

    public IteratorBox(Iterator<DocumentSnapshot> iterator) {
        super(iterator);
        this.iterator = iterator;
    }
}
