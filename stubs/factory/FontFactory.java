// Stand-in for the PDF library's PdfFontFactory: makes a document font from a font program.
package factory;

import font.PdfFont;

import names.FontNames;

public final class FontFactory {
    private FontFactory() {}

    public static PdfFont create(FontNames program) {
        return new PdfFont(program.base);
    }
}
