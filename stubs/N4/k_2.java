// Stand-in for Firestore's Datastore (library internal, compile-only).
package N4;

public class k_2 {
    public s_2 c;
}
