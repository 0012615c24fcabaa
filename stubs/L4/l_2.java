// Stand-in for Firestore's PatchMutation (library internal, compile-only).
package L4;

public class l_2 extends h {
}
