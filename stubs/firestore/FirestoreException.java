// Stand-in for Firebase Firestore's FirebaseFirestoreException under another name.
package firestore;

import F4.s_2;
import F4.t_2;

public class FirestoreException extends t_2 {

    public FirestoreException(String message, ErrorCode code) {
        super(message, s_2.valueOf(code.name()));
    }

    public FirestoreException(String message, ErrorCode code, Throwable cause) {
        super(message, s_2.valueOf(code.name()), cause);
    }
}
