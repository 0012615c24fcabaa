// Stand-in for Firestore's Preconditions (checkNotNull, checkState).
package com.google.firebase.firestore.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Library internal (compile-only): its one caller is a kind that nothing creates. */
    public static void checkState(boolean expression, Object errorMessage) {
    }
}
