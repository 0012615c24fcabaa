// Stand-in for the PDF library's PdfCanvas: draws through an OpenPDF PdfContentByte.
package render;

import com.lowagie.text.pdf.PdfContentByte;

import java.nio.charset.StandardCharsets;

import colors.Color;

public class Canvas {
    public static final byte[] FILL_OPERATOR = "f\n".getBytes(StandardCharsets.ISO_8859_1);
    public static final byte[] STROKE_OPERATOR = "S\n".getBytes(StandardCharsets.ISO_8859_1);

    public final PdfContentByte content;
    public final ContentStream contentStream;

    public Canvas(PdfContentByte content) {
        this.content = content;
        this.contentStream = new ContentStream(new Output(content));
    }

    public void saveState() {
        content.saveState();
    }

    public void restoreState() {
        content.restoreState();
    }

    /** Sets the fill colour (fill true) or the stroke colour. */
    public void setColor(Color color, boolean fill) {
        if (fill) {
            content.setColorFill(color.awtColor);
        } else {
            content.setColorStroke(color.awtColor);
        }
    }

    public void setLineWidth(float width) {
        content.setLineWidth(width);
    }

    public void moveTo(double x, double y) {
        content.moveTo((float) x, (float) y);
    }

    public void lineTo(double x, double y) {
        content.lineTo((float) x, (float) y);
    }

    /** The page's content stream. */
    public static final class ContentStream {
        public final Output output;

        ContentStream(Output output) {
            this.output = output;
        }
    }

    /** Writes raw operators into the content. */
    public static final class Output {
        private final PdfContentByte content;

        Output(PdfContentByte content) {
            this.content = content;
        }

        public void writeBytes(byte[] bytes) {
            content.getInternalBuffer().append(bytes);
        }
    }
}
