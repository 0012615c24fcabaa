// Stand-in for the PDF library's kernel PdfWriter: the output stream a PDF is written to.
package pdf;

import java.io.OutputStream;

public class PdfWriter {
    public final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }
}
