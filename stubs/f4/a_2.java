// Stand-in for Firebase Auth's InternalAuthProvider (library internal, compile-only).
package f4;

public interface a_2 {
}
