// Stand-in for Firebase components' LazySet (library internal, compile-only).
package app.components;

import java.util.Set;

public class LazySet {
    public Set providers;
    public Set values;
}
