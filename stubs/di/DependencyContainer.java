// Stand-in for Firebase components' ComponentContainer (library internal, compile-only).
package di;

import components.QualifiedType;
import java.util.Set;

public interface DependencyContainer {
    Set setOf(QualifiedType type);
}
