// Stand-in for Firebase Firestore's FirebaseFirestoreException (its message and code are kept in F4.t_2).
package com.google.firebase.firestore;

import F4.s_2;
import F4.t_2;

public class FirebaseFirestoreException extends t_2 {

    public enum Code {
        FAILED_PRECONDITION,
        NOT_FOUND,
        UNAVAILABLE
    }

    public FirebaseFirestoreException(String message, Code code) {
        super(message, s_2.valueOf(code.name()));
    }
}
