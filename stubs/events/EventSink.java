// Stand-in for a CameraX observer, a futures callback and Install Referrer's state listener, as the merged adapter serves them (library internals, compile-only).
package events;

import installreferrer.ReferrerStateListener;

public interface EventSink extends ReferrerStateListener {

    void onNewData(Object value);

    void onError(Throwable error);

    void onSuccess(Object value);

    void onFailure(Throwable error);
}
