// Stand-in for Firestore's IndexBackfiller (library internal, compile-only).
package J4;

public class c_2 {
    public b_2 c;
    public b_2 d;
    public int e;
}
