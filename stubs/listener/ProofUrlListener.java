// Stand-in for the reader type returned by the merged base's createReader (library internals, compile-only).
package listener;

public interface ProofUrlListener {
}
