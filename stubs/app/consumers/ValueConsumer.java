// Stand-in for a no-op Consumer (library internals, compile-only).
package app.consumers;

public interface ValueConsumer {

    void accept(Object value);
}
