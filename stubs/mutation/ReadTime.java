// Stand-in for Firestore's read time (library internal, compile-only).
package mutation;

public class ReadTime {
}
