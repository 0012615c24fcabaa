// Stand-in for the PDF library's TextAlignment values (behaviour in style.RenderMode).
package properties;

import com.lowagie.text.Element;

import style.RenderMode;

public class TextAlignment extends RenderMode {
    public static final TextAlignment LEFT = new TextAlignment(Element.ALIGN_LEFT);
    public static final TextAlignment CENTER = new TextAlignment(Element.ALIGN_CENTER);
    public static final TextAlignment RIGHT = new TextAlignment(Element.ALIGN_RIGHT);

    private TextAlignment(int align) {
        super(align);
    }
}
