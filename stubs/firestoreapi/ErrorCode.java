// Stand-in for Firebase Firestore's FirebaseFirestoreException.Code under another name.
package firestoreapi;

public enum ErrorCode {
    INVALID_ARGUMENT
}
