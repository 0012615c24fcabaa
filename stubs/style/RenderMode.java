// Stand-in for the PDF library's TextAlignment under the name pdf.PdfBaseObject uses (an OpenPDF alignment code).
package style;

public class RenderMode {
    /** com.lowagie.text.Element.ALIGN_LEFT, ALIGN_CENTER or ALIGN_RIGHT. */
    public final int align;

    public RenderMode(int align) {
        this.align = align;
    }
}
