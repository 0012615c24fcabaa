// Stand-in for the PDF library's kernel PDF document: an OpenPDF document writing to the given writer's stream.
package stream;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

import pdf.PdfWriter;

public class PdfStream {
    public final Document pdf = new Document(PageSize.A4);
    public final com.lowagie.text.pdf.PdfWriter writer;
    public boolean closed;

    public PdfStream(PdfWriter writer) {
        this.writer = com.lowagie.text.pdf.PdfWriter.getInstance(pdf, writer.out);
    }

    /** Finishes the file and closes the output stream; a document with nothing in it gets one blank page. */
    public void close() {
        if (closed) {
            return;
        }
        if (!pdf.isOpen()) {
            pdf.open();
            writer.setPageEmpty(false);
        }
        pdf.close();
        closed = true;
    }
}
