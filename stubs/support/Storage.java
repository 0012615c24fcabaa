// Stand-in for the storage released by pdf.PdfBaseObject.closeChildren (library internals, compile-only).
package support;

public interface Storage {
    void flushAll();
}
