// Stand-in for RxJava's array Function (library internals, compile-only).
package app.support;

public interface Transformer {

    Object apply(Object[] values);
}
