// Stand-in for a Firestore SQLite helper (local documents, caches, query) (library internal, compile-only).
package Y4;

import android.database.Cursor;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class e {
    public Object b;
    public Object d;

    public void d(Object... args) {
    }

    public Cursor N() {
        return null;
    }

    public void p(J4.o_2 rowHandler) {
    }

    public void F(O4.h queue, Map results, Cursor cursor) {
    }

    public Map s(List collections, K4.b_2 offset, int limit, Object filter, Object context) {
        return null;
    }

    public Object q(K4.h key) {
        return null;
    }

    public void E(Map overlays, Set keys) {
    }

    public Object g(Map documents, Map overlays, Set existence) {
        return null;
    }
}
