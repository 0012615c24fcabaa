// Stand-in for Firebase's Deferred.DeferredHandler (library internal, compile-only).
package app.inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
