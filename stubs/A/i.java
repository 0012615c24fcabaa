// Stand-in for a Firestore internal holder whose field c is the FirebaseFirestore instance (library internal, compile-only).
package A;

public class i {
    public Object c;
}
