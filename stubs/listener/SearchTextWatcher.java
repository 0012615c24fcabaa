// Stand-in for one of the interfaces merged into pdf.PdfBaseObject (library internals, compile-only).
package listener;

public interface SearchTextWatcher {
    ProofUrlListener createReader(ReceiptSentCallback callback);
}
