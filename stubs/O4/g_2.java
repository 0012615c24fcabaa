// Stand-in for Firestore's AsyncQueue (library internal, compile-only).
package O4;

public class g_2 {
}
