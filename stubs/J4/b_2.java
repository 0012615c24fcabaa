// Stand-in for Firestore's local store (field b: persistence) (library internal, compile-only).
package J4;

public class b_2 {
    public x b;
}
