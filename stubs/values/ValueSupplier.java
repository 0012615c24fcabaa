// Stand-in for a Firebase components value supplier (library internals, compile-only).
package values;

public interface ValueSupplier {

    Object supply();
}
