// Stand-in for the PDF library's TransparentColor under the name the statement uses (behaviour in styles.EdgeStyle).
package properties;

import brush.Brush;

public class TransparentColor extends style.EdgeStyle {
    public TransparentColor(Brush brush, float transparency) {
        super(brush, transparency);
    }
}
