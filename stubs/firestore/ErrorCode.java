// Stand-in for Firebase Firestore's FirebaseFirestoreException.Code under another name.
package firestore;

public enum ErrorCode {
    UNAVAILABLE,
    UNKNOWN
}
