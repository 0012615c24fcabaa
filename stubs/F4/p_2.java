// Stand-in for Firebase Firestore's serverTimestamp FieldValue (minified): a sentinel the store turns into the write time.
package F4;

public final class p_2 extends o_2 {

    public static final p_2 a = new p_2();

    private p_2() {
    }
}
