// Stand-in for Firestore's Assert helper (library internal, compile-only).
package p4;

public class u0_2 {
    public static void g(String message) {
    }

    public static void l(boolean condition, String message) {
    }
}
