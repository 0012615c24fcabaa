// Stand-in for the PDF library's Background property value (a colour with opacity behind an element).
package properties;

public class Background {
    public TransparentColor transparentColor;
}
