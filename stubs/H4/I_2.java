// Stand-in for a Firestore core component stopped by StopRunnable (library internal, compile-only).
package H4;

public class I_2 {
    public void h() {
    }
}
