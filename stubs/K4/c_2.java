// Stand-in for Firestore's FieldIndex.IndexState (library internal, compile-only).
package K4;

public class c_2 {
    public c_2(long sequenceNumber, b_2 offset) {
    }
}
