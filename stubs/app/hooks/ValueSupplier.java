// Stand-in for RxJava's Function (library internals, compile-only).
package app.hooks;

public interface ValueSupplier {

    Object apply(Object object);
}
