// Stand-in for Firebase Firestore's EventListener (minified name).
package F4;

public interface j_2 {
    void a(Object value, com.google.firebase.firestore.FirebaseFirestoreException error);
}
