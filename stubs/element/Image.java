// Stand-in for the PDF library's Image element: a picture with an optional width (77) and alignment (28).
package element;

import action.PdfAction;
import action.PdfElement;

import com.lowagie.text.Element;

import image.ImageData;

import properties.HorizontalAlignment;
import properties.UnitValue;

public class Image extends PdfElement<Image> implements PdfAction {
    public final ImageData data;

    public Image(ImageData data) {
        this.data = data;
    }

    /** Width 77 in points keeps the aspect ratio; alignment 28 places it on the line. */
    @Override
    protected Element render() {
        com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(data.image);
        UnitValue width = (UnitValue) getValue(77);
        if (width != null) {
            image.scaleAbsolute(width.value, width.value * image.getHeight() / image.getWidth());
        }
        HorizontalAlignment alignment = (HorizontalAlignment) getValue(28);
        if (alignment != null) {
            image.setAlignment(alignment.align);
        }
        return image;
    }
}
