// Stand-in for the PDF library's colour under the name pdf.PdfBaseObject uses (behaviour in paint.Brush).
package brush;

import java.awt.Color;

public class Brush extends paint.Brush {
    public Brush(Color color) {
        super(color);
    }
}
