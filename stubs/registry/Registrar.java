// Stand-in for Firebase components' ComponentFactory (library internal, compile-only).
package registry;

import di.DependencyContainer;

public interface Registrar<T, U> {
    T create(DependencyContainer container);
}
