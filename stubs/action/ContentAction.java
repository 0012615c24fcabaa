// Stand-in for the PDF library's large element (a table that holds its cells and rows).
package action;

import java.util.ArrayList;

public abstract class ContentAction<T extends ContentAction<T>> extends PdfElement<T> implements PdfAction {
    /** Row ranges already written out; none while the whole table is written at once. */
    public ArrayList ranges;
    /** The body cells, in order. */
    public ArrayList entries = new ArrayList();
    /** Rows of cells (PdfNode[]) kept after a partial write. */
    public ArrayList nodes = new ArrayList();
    public int offset;
    public PdfNode[] selected;
}
