// Stand-in for the context wrapped by listener.ListenerAdapter (library internals, compile-only).
package listener;

public interface RenderContext {
}
