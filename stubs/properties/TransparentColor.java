// Stand-in for the PDF library's TransparentColor: a colour with an opacity (behaviour in styles.EdgeStyle).
package properties;

import paint.Brush;

public class TransparentColor extends styles.EdgeStyle {
    public TransparentColor(Brush brush, float transparency) {
        super(brush, transparency);
    }
}
