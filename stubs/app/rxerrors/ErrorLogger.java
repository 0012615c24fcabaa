// Stand-in for RxJava's Exceptions helper (library internals, compile-only).
package app.rxerrors;

public class ErrorLogger {

    public static void throwIfFatal(Throwable error) {
    }
}
