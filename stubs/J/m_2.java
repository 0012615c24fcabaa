// Stand-in for a CameraX settable future (minified J.m_2; library internal, compile-only).
package J;

public class m_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer p;
}
