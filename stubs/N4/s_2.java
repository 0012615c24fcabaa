// Stand-in for Firestore's call credentials (auth and App Check providers) (library internal, compile-only).
package N4;

public class s_2 {
    public G4.d_2 b;
    public AppCheckProvider c;

    /** The App Check credentials provider. */
    public static class AppCheckProvider {
        public void n() {
        }
    }
}
