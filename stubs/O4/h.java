// Stand-in for Firestore's BackgroundQueue (library internal, compile-only).
package O4;

public class h {
    public void a() {
    }
}
