// Stand-in for a CameraX timestamp resolver (library internal, compile-only).
package app.resolvers;

public final class TimestampResolver implements Y.i {
    public TimestampResolver(app.camera2.CameraState state, long timestamp) {
    }

    @Override
    public Object n(Y.h completer) {
        return null;
    }
}
