// Stand-in for Firestore's Function interface (library internal, compile-only).
package O4;

public interface o_2 {
    Object apply_2(Object receiver);
}
