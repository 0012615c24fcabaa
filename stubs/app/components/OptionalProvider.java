// Stand-in for Firebase components' OptionalProvider (library internal, compile-only).
package app.components;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

public class OptionalProvider {
    public static ValueProvider EMPTY_PROVIDER;
    public ValueProvider delegate;
    public ProviderHandler handler;
}
