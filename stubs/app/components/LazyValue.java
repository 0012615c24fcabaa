// Stand-in for Firebase components' Lazy (library internal, compile-only).
package app.components;

public class LazyValue {
    public Object get() {
        return null;
    }
}
