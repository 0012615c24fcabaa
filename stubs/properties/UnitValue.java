// Stand-in for the PDF library's UnitValue: a length in points or in percent.
package properties;

public class UnitValue {
    public static final int POINT = 1;
    public static final int PERCENT = 2;

    public final int unitType;
    public final float value;

    private UnitValue(int unitType, float value) {
        this.unitType = unitType;
        this.value = value;
    }

    public static UnitValue createPointValue(float value) {
        return new UnitValue(POINT, value);
    }

    /** Percent values in proportion to the given weights, adding up to 100 (table column widths). */
    public static UnitValue[] a(float[] weights) {
        float sum = 0f;
        for (float weight : weights) {
            sum += weight;
        }
        UnitValue[] values = new UnitValue[weights.length];
        for (int i = 0; i < weights.length; i++) {
            values[i] = new UnitValue(PERCENT, weights[i] * 100f / sum);
        }
        return values;
    }
}
