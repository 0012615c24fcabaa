// Stand-in for Crashlytics' analytics event receiver (library internals, compile-only).
package app.events;

import android.os.Bundle;

public interface EventSink {

    void logAnalyticsEvent(Bundle bundle);
}
