// Stand-in for CameraX's TextureViewImplementation (minified R.w_2; library internal, compile-only).
package R;

import java.util.concurrent.atomic.AtomicReference;

public class w_2 {
    public final AtomicReference<androidx.concurrent.futures.CallbackToFutureAdapter.Completer> k = new AtomicReference<>();
}
