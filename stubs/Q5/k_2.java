// Stand-in for the Firestore BatchGetDocuments RPC response (library internal, compile-only).
package Q5;

public class k_2 {
    public Object A() {
        return null;
    }

    public Object C(int index) {
        return null;
    }

    public int D() {
        return 0;
    }
}
