package lambdas;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Two roles chosen by kind:
 * - 18: the transaction that stores the device's FCM token on the user document (first = the
 *   users document, second = the token), after sign-in and after a verification is submitted.
 *   A user without a document yet has nothing to store it on, so it writes only when the document
 *   exists;
 * - 13: Firestore's commit continuation inside the transaction runner (library internal).
 */
public final class DispatchingLambda implements Transaction.Function<Void>, Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Void apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference userRef = (DocumentReference) first;
        String token = (String) second;
        DocumentSnapshot snapshot = transaction.get(userRef);
        if (snapshot.exists()) {
            Map<String, Object> update = new HashMap<>();
            update.put("fcmToken", token);
            transaction.update(userRef, update);
        }
        return null;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
