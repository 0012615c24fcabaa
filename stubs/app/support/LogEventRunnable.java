// Stand-in for Google Analytics measurement's log-event task (library internals, compile-only).
package app.support;

import android.os.Bundle;

public class LogEventRunnable implements Runnable {

    public LogEventRunnable(Object owner, String appId, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}
