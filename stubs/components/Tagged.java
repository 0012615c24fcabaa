// Stand-in for Firebase components' Provider (library internal, compile-only).
package components;

public interface Tagged<T> {
    T get();
}
