// Stand-in for a CameraX timestamp resolver (library internal, compile-only).
package app.resolvers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TimestampResolver implements CallbackToFutureAdapter.Resolver {
    public TimestampResolver(app.camera2.CameraState state, long timestamp) {
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
