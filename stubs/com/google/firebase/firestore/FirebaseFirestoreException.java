// Stand-in for Firebase Firestore's FirebaseFirestoreException: a message and its Code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        ABORTED,
        UNAUTHENTICATED,
        FAILED_PRECONDITION,
        INVALID_ARGUMENT,
        NOT_FOUND,
        UNAVAILABLE,
        UNKNOWN
    }

    /** The code (the merged dispatchers read it as a). */
    public final Code a;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.a = code;
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
