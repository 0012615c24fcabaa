// Stand-in for Google Analytics measurement's logger (library internals, compile-only).
package app.support;

public class MeasurementLogger {

    public Channel warnings;

    /** One level of the logger. */
    public static class Channel {

        public void log(String name, String message) {
        }
    }
}
