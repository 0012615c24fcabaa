// Stand-in for RxJava's Disposable (library internals, compile-only).
package app.callbacks;

public interface Disposable {

    void dispose();
}
