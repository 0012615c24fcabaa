// Stand-in for the PDF library's font program factory: loads an OpenPDF standard font by name.
package names;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class FontNames {
    public final BaseFont base;

    private FontNames(BaseFont base) {
        this.base = base;
    }

    /** A standard font such as "Helvetica" (not embedded, Windows Latin-1 encoding). */
    public static FontNames of(String name) throws IOException {
        return new FontNames(BaseFont.createFont(name, BaseFont.CP1252, BaseFont.NOT_EMBEDDED));
    }
}
