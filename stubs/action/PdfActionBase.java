// Stand-in for the PDF library's element interface: an element makes its renderer.
package action;

import output.PdfObject;

public interface PdfActionBase {
    PdfObject toObject();
}
