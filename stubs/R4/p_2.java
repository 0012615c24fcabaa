// Stand-in for FirebaseInAppMessaging (library internal, compile-only).
package R4;

public class p_2 {
    public b5.j_2 a;
    public A.q_2 c;
}
