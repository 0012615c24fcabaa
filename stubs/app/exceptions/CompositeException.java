// Stand-in for RxJava's CompositeException (library internals, compile-only).
package app.exceptions;

public class CompositeException extends RuntimeException {

    public CompositeException(Throwable first, Throwable second) {
    }
}
