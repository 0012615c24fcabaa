// Stand-in for Firestore's LocalDocumentsResult (library internal, compile-only).
package J4;

public class d_2 {
    public int a;
    public x4.b_2 b;

    public static d_2 a(int batchId, Object documents) {
        return null;
    }
}
