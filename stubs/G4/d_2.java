// Stand-in for Firestore's Firebase Auth credentials provider (library internal, compile-only).
package G4;

public class d_2 {
    public c_2 a;
    public f4.a_2 b;

    public void p() {
    }

    public void o() {
    }
}
