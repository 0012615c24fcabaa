// Stand-in for the PDF library's UnitValue under the name pdf/ uses (behaviour in properties.UnitValue).
package style;

import properties.UnitValue;

public class PdfValues extends UnitValue {
    private PdfValues() {
        super(POINT, 0f);
    }

    /** A value in points. */
    public static UnitValue of(float points) {
        return createPointValue(points);
    }
}
