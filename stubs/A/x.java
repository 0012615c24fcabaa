// Stand-in for a CameraX capture request tracker (minified A.x; library internal, compile-only).
package A;

public class x {
    public f_2 a;
    public p_2 b;
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer e;
    public boolean g;

    public void a() {
    }
}
