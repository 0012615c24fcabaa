// Stand-in for a measurement flag reader (library internals, compile-only).
package app.values;

public interface ValueSupplier {

    Object getValue();
}
