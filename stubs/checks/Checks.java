// Stand-in for Firestore's precondition checks (library internal, compile-only).
package checks;

public class Checks {
    public static void checkState(boolean condition, String message) {
    }
}
