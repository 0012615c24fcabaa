// Stand-in for the PDF library's Color (the base of DeviceRgb): holds the java.awt.Color that OpenPDF draws with.
package colors;

public class Color {
    public final java.awt.Color awtColor;

    public Color(java.awt.Color awtColor) {
        this.awtColor = awtColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).awtColor.equals(awtColor);
    }

    @Override
    public int hashCode() {
        return awtColor.hashCode();
    }
}
