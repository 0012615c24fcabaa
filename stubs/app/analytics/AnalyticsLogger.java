// Stand-in for Crashlytics' analytics connector logger (library internals, compile-only).
package app.analytics;

import android.os.Bundle;

public interface AnalyticsLogger {

    void logEvent(String origin, String name, Bundle params);
}
