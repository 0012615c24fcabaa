// Stand-in for data transport's Transformer (library internal, compile-only).
package transport;

public interface Identified<T, R> {
    R apply(T value);
}
