// Stand-in for the PDF library's table cell base: an element that knows its row.
package action;

public abstract class PdfNode<T extends PdfNode<T>> extends PdfElement<T> {
    /** The row this cell sits in. */
    public int index;
}
