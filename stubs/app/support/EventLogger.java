// Stand-in for Google Analytics measurement's event logger (library internals, compile-only).
package app.support;

import android.os.Bundle;

public class EventLogger {

    public Object runtime;

    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
