// Stand-in for Firestore's Logger (library internal, compile-only).
package p6;

public class a_2 {
    public static void j(int level, String tag, String format, Object... args) {
    }
}
