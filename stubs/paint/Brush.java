// Stand-in for the PDF library's device colour: holds the java.awt.Color that OpenPDF draws with.
package paint;

import java.awt.Color;

public class Brush {
    public final Color color;

    public Brush(Color color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Brush && ((Brush) other).color.equals(color);
    }

    @Override
    public int hashCode() {
        return color.hashCode();
    }
}
