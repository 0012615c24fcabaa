// Stand-in for Firestore's auth id-token listener (library internal, compile-only).
package G4;

public interface c_2 {
}
