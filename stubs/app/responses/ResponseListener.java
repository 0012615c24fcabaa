// Stand-in for a session teardown callback (library internals, compile-only).
package app.responses;

public interface ResponseListener {

    void releaseOnError(Throwable error);
}
