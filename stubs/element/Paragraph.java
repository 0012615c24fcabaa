// Stand-in for the PDF library's Paragraph: a block of text, set with OpenPDF.
package element;

import action.PdfAction;
import action.PdfElement;

import com.lowagie.text.Element;
import com.lowagie.text.Font;

import font.PdfFont;

import output.PdfWriter;

import properties.TextAlignment;
import properties.TransparentColor;
import properties.UnitValue;

public class Paragraph extends PdfElement<Paragraph> implements PdfAction {
    public final String text;

    public Paragraph(String text) {
        this.text = text;
    }

    /** Property 24, font size in points. */
    public Paragraph setFontSize(float size) {
        setProperty(24, UnitValue.createPointValue(size));
        return this;
    }

    /** Property 8, bold drawn from the regular font. */
    public Paragraph setBold() {
        setProperty(8, Boolean.TRUE);
        return this;
    }

    /** Font 20, size 24, bold 8, colour 21 and alignment 70, each here or inherited. */
    @Override
    protected Element render() {
        TransparentColor color = (TransparentColor) resolve(21);
        Font font = new Font(((PdfFont) resolve(20)).base, PdfWriter.points(resolve(24)),
                Boolean.TRUE.equals(resolve(8)) ? Font.BOLD : Font.NORMAL, color == null ? null : color.color.awtColor);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text, font);
        TextAlignment alignment = (TextAlignment) resolve(70);
        if (alignment != null) {
            paragraph.setAlignment(alignment.align);
        }
        return paragraph;
    }
}
