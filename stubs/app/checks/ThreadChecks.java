// Stand-in for a thread-check helper (library internal, compile-only).
package app.checks;

public class ThreadChecks {
    public static void verifyThread() {
    }
}
