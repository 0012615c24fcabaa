// Stand-in for Firestore's Mutation (library internal, compile-only).
package L4;

public class h {
    public K4.h a;
}
