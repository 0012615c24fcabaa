// Stand-in for Firestore's Preconditions.checkNotNull.
package app.util;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
