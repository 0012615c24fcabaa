// Stand-in for the PDF library's DeviceRgb colour (red, green, blue 0-255).
package colors;

import java.awt.Color;

public class DeviceRgb extends paint.Brush {
    public DeviceRgb(int red, int green, int blue) {
        super(new Color(red, green, blue));
    }
}
