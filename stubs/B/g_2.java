// Stand-in for a string-concatenation helper extracted by the minifier (library internal, compile-only).
package B;

public class g_2 {
    public static String d(String text, long value) {
        return null;
    }
}
