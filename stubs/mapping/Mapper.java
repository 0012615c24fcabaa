// Stand-in for Firestore's Function (library internal, compile-only).
package mapping;

public interface Mapper<T, R> {
    R apply(T value);
}
