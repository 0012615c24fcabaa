// Stand-in for a return type of the interfaces merged into pdf.PdfBaseObject (library internals, compile-only).
package support;

public interface Transform {
}
