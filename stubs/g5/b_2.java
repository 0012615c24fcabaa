// Stand-in for Firebase's Provider (library internal, compile-only).
package g5;

public interface b_2 {
    Object get();
}
