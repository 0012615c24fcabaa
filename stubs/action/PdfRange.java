// Stand-in for the PDF library's row range of a large table (library internals, compile-only).
package action;

public class PdfRange {
    public final int start;
    public final int end;

    public PdfRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
