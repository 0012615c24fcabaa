// Stand-in for the PDF library's TransparentColor under the name pdf.PdfBaseObject uses (behaviour in styles.EdgeStyle).
package style;

import brush.Brush;

public class EdgeStyle extends styles.EdgeStyle {
    public EdgeStyle(Brush brush, float transparency) {
        super(brush, transparency);
    }
}
