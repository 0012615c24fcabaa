// Stand-in for Google Analytics measurement's service (library internals, compile-only).
package app.support;

import java.util.concurrent.Executor;

public class MeasurementService {

    public MeasurementRuntime runtime;

    public Executor getScheduler() {
        return null;
    }
}
