// Stand-in for an event listener callback (library internal, compile-only).
package events;

public interface Listener<T> {
    void onEvent(T value);
}
