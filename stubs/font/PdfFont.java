// Stand-in for the PDF library's PdfFont: the OpenPDF font text is set in.
package font;

import com.lowagie.text.pdf.BaseFont;

public class PdfFont {
    public final BaseFont base;

    public PdfFont(BaseFont base) {
        this.base = base;
    }
}
