// Stand-in for a library disposable (library internals, compile-only).
package app.disposal;

public interface Disposer {

    void dispose();
}
