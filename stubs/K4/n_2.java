// Stand-in for Firestore's SnapshotVersion (library internal, compile-only).
package K4;

public class n_2 {
    public static n_2 b;
    public Time a;

    /** The timestamp inside a version: a = seconds, b = nanoseconds. */
    public static class Time {
        public long a;
        public int b;
    }
}
