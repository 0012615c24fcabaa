// Stand-in for a CameraX observer and a futures callback, as the merged adapter serves them (library internals, compile-only).
package events;

public interface EventSink {

    void onNewData(Object value);

    void onError(Throwable error);

    void onSuccess(Object value);

    void onFailure(Throwable error);
}
