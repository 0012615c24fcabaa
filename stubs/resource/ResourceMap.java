// Stand-in for the PDF library's font provider (library internals, compile-only; OpenPDF's fonts are used).
package resource;

public class ResourceMap {
}
