// Stand-in for the PDF library's TextAlignment values (an OpenPDF alignment code).
package properties;

import com.lowagie.text.Element;

public class TextAlignment {
    public static final TextAlignment LEFT = new TextAlignment(Element.ALIGN_LEFT);
    public static final TextAlignment CENTER = new TextAlignment(Element.ALIGN_CENTER);
    public static final TextAlignment RIGHT = new TextAlignment(Element.ALIGN_RIGHT);

    /** com.lowagie.text.Element.ALIGN_LEFT, ALIGN_CENTER or ALIGN_RIGHT. */
    public final int align;

    private TextAlignment(int align) {
        this.align = align;
    }
}
