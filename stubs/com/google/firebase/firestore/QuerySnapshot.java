// Stand-in for Firebase Firestore's QuerySnapshot: the documents a query found, in query order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {

    /**
     * The iterator that iterator() hands out. Callers also test its inner iterator directly,
     * through the box b, which they also read as source (the same box).
     */
    public static final class ResultIterator implements Iterator<DocumentSnapshot> {
        public final IteratorBox b;
        public final IteratorBox source;

        ResultIterator(Iterator<DocumentSnapshot> documents) {
            this.b = new IteratorBox(documents);
            this.source = b;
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

    /** The box around the inner iterator: b, which callers also read as iterator (the same iterator). */
    public static final class IteratorBox {
        public final Iterator<DocumentSnapshot> b;
        public final Iterator<DocumentSnapshot> iterator;

        IteratorBox(Iterator<DocumentSnapshot> iterator) {
            this.b = iterator;
            this.iterator = iterator;
        }
    }

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    /** The form the library internals use; it holds no documents. */
    public QuerySnapshot(Query query, Object viewSnapshot, FirebaseFirestore firestore) {
        this(new ArrayList<>());
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return new ResultIterator(documents.iterator());
    }
}
