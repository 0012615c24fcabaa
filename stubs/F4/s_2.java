// Stand-in for Firebase Firestore's FirebaseFirestoreException.Code (minified name; the other code enums map onto it).
package F4;

public enum s_2 {
    ABORTED,
    UNAUTHENTICATED,
    FAILED_PRECONDITION,
    INVALID_ARGUMENT,
    NOT_FOUND,
    UNAVAILABLE,
    UNKNOWN
}
