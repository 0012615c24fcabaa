// Stand-in for Firebase's Deferred handler (library internal, compile-only).
package g5;

public interface a_2 {
    void d(b_2 provider);
}
