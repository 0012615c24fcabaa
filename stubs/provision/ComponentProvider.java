// Stand-in for a Dagger-style component provider (library internals, compile-only).
package provision;

public interface ComponentProvider {

    Object get();
}
