// Stand-in for a Supplier (library internal, compile-only).
package mapping;

public interface ValueSource<T> {
    T get();
}
