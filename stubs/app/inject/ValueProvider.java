// Stand-in for Firebase components' Provider (library internal, compile-only).
package app.inject;

public interface ValueProvider {
    Object get();
}
