// Stand-in for Firestore's Supplier interface (library internal, compile-only).
package O4;

public interface q_2 {
    Object get();
}
