// Stand-in for Firestore's immutable sorted map (library internal, compile-only).
package x4;

import java.util.Iterator;

public class b_2 implements Iterable {
    public int size() {
        return 0;
    }

    @Override
    public Iterator iterator() {
        return null;
    }
}
