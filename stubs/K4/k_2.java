// Stand-in for Firestore's MutableDocument (library internal, compile-only).
package K4;

public class k_2 {
    public h a;
    public n_2 c;

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public static k_2 f(h key) {
        return null;
    }
}
