// Stand-in for the Firestore Write proto (library internal, compile-only).
package protos;

public class Write {
}
