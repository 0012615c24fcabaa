// Stand-in for an identity Function (library internals, compile-only).
package app.functions;

public interface Mapper {

    Object apply(Object value);
}
