// Stand-in for the PDF library's colour constants (the minified b and c that the statement uses).
package colors;

public final class ColorConstants {
    /** Gray: the statement's footer text. */
    public static final DeviceRgb b = new DeviceRgb(128, 128, 128);
    /** Light gray: the statement's table header background. */
    public static final DeviceRgb c = new DeviceRgb(211, 211, 211);

    private ColorConstants() {}
}
