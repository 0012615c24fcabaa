// Stand-in for Firestore's FieldIndex.IndexOffset (library internal, compile-only).
package K4;

public class b_2 {
    public static B.p0 e;
    public n_2 a;
    public h b;
    public int c;

    public b_2(n_2 readTime, h documentKey, int largestBatchId) {
    }

    public static b_2 b(k_2 document) {
        return null;
    }

    public int a(b_2 other) {
        return 0;
    }
}
