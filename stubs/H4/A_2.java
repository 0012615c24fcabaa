// Stand-in for Firestore's client component provider (library internal, compile-only).
package H4;

public class A_2 {
}
