// Stand-in for Firestore's DatabaseInfo / remote serializer (library internal, compile-only).
package H4;

public class e {
    public e(Object databaseId, Object persistenceKey) {
    }

    public static K4.n_2 f(Object timestamp) {
        return null;
    }

    public static Object d(Object document, K4.n_2 readTime) {
        return null;
    }
}
