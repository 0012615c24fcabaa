// Stand-in for CameraX's Logger (library internals, compile-only).
package logging;

public class Logger {

    public static void logError(String tag) {
    }
}
