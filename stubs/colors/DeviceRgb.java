// Stand-in for the PDF library's DeviceRgb colour (red, green, blue 0-255).
package colors;

public class DeviceRgb extends Color {
    public DeviceRgb(int red, int green, int blue) {
        super(new java.awt.Color(red, green, blue));
    }
}
