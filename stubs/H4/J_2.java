// Stand-in for Firestore core's ViewSnapshot (library internal, compile-only).
package H4;

public class J_2 {
}
