// Stand-in for Firebase Firestore's FirebaseFirestoreException (minified name; holds message and code for every name).
package F4;

public class t_2 extends Exception {

    public final s_2 a;

    public t_2(String message, s_2 code) {
        super(message);
        this.a = code;
    }

    protected t_2(String message, s_2 code, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
