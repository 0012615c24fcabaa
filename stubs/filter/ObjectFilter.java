// Stand-in for the PDF library's margin-collapse handler (library internals, compile-only).
package filter;

import output.PdfWriter;

public class ObjectFilter {
    public ObjectFilter(PdfWriter renderer, Object parent) {
    }
}
