// Stand-in for Firestore's SQLiteIndexManager (library internal, compile-only).
package J4;

import java.util.Collection;
import java.util.Queue;

public class r_2 {
    public x a;
    public String c;
    public Queue g;
    public boolean h;
    public long j;

    public Collection d(String collectionGroup) {
        return null;
    }

    public static K4.b_2 e(Collection indexes) {
        return null;
    }

    public void g(K4.a_2 index) {
    }

    public void h(x4.b_2 documents) {
    }
}
