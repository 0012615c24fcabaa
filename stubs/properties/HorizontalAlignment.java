// Stand-in for the PDF library's HorizontalAlignment (where a block such as an image sits on the line).
package properties;

import com.lowagie.text.Image;

public final class HorizontalAlignment {
    public static final HorizontalAlignment RIGHT = new HorizontalAlignment(Image.RIGHT);

    /** The OpenPDF image alignment code. */
    public final int align;

    private HorizontalAlignment(int align) {
        this.align = align;
    }
}
