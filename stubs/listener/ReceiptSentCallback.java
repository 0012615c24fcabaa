// Stand-in for the argument type of the merged base's createReader (library internals, compile-only).
package listener;

public interface ReceiptSentCallback {
}
