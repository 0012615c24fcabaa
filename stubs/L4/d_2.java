// Stand-in for Firestore's Overlay (library internal, compile-only).
package L4;

public class d_2 {
    public int a;
    public h b;
}
