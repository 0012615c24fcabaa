// Stand-in for the reader that the merged base's createReader builds (library internals, compile-only).
package listener;

public class ListenerAdapter implements ProofUrlListener {
    public ListenerAdapter(RenderContext context, int kind) {
    }
}
