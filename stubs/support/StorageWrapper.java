// Stand-in for the storage holder of pdf.PdfBaseObject's kind 6 (library internals, compile-only).
package support;

public class StorageWrapper {
    public Storage storage;

    public static void release(Storage storage) {
    }
}
