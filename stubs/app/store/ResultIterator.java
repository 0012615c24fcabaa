// Stand-in for Firebase Firestore's QuerySnapshot iterator under another name.
package app.store;

import app.iterators.IteratorBox;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Iterator;

/** source is the same box as b. */
public class ResultIterator extends F4.B_2 {

    public final IteratorBox source;

    public ResultIterator(Iterator<DocumentSnapshot> documents) {
        this(new IteratorBox(documents));
    }

    private ResultIterator(IteratorBox box) {
        super(box);
        this.source = box;
    }
}
