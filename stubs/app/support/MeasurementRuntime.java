// Stand-in for Google Analytics measurement's runtime (library internals, compile-only).
package app.support;

public class MeasurementRuntime {

    public Object clock;

    public MeasurementLogger logger;

    public static void checkInitialized(Object component) {
    }
}
