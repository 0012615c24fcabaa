// Stand-in for Firestore's SQLitePersistence (library internal, compile-only).
package J4;

public class x {
    public r_2 b;
    public Y4.e f;

    public Y4.e g(String sql) {
        return null;
    }

    public void b(String sql, Object[] args) {
    }
}
