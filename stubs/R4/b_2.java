// Stand-in for an in-app messaging engagement-metric proto message (library internals, compile-only).
package R4;

public class b_2 {

    public static void D(b_2 message, D_2 dismissType) {
    }

    public static void C(b_2 message, k_2 errorReason) {
    }

    public byte[] j() {
        return null;
    }
}
