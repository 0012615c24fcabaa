// Stand-in for Firebase In-App Messaging's logging helper (library internal, compile-only).
package C;

public class p_2 {
    public static void s() {
    }

    public static void t() {
    }
}
