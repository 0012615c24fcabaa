// Stand-in for Firebase Firestore's QuerySnapshot iterator (minified name; app.store.ResultIterator extends it).
package F4;

import F6.k_2;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Iterator;

/** Walks the documents; b is the box around the inner iterator, which callers also test. */
public class B_2 implements Iterator<DocumentSnapshot> {

    public final k_2 b;

    protected B_2(k_2 box) {
        this.b = box;
    }

    @Override
    public boolean hasNext() {
        return b.b.hasNext();
    }

    @Override
    public DocumentSnapshot next() {
        return b.b.next();
    }
}
