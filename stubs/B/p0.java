// Stand-in for the comparator type of Firestore's IndexOffset ordering (library internal, compile-only).
package B;

public class p0 {
}
