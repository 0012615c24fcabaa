// Stand-in for the PDF library's layout Document: adds elements to a pdf.PdfDocument, whose code places them.
package layout;

import action.PdfAction;

import pdf.PdfDocument;

public class Document {
    public final PdfDocument pdfDocument;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(PdfAction element) {
        pdfDocument.executeAction(element);
        return this;
    }

    /** Writes what is pending and closes the file. */
    public void close() {
        pdfDocument.close();
    }
}
