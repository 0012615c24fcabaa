// Stand-in for CameraX's SurfaceOutputImpl (minified J.o_2; library internal, compile-only).
package J;

public class o_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer W;
}
