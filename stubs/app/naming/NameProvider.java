// Stand-in for a library name provider (library internals, compile-only).
package app.naming;

public interface NameProvider {

    String getName();
}
