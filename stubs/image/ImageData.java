// Stand-in for the PDF library's ImageData: decoded picture data, held as an OpenPDF image.
package image;

import com.lowagie.text.Image;

public class ImageData {
    public final Image image;

    public ImageData(Image image) {
        this.image = image;
    }
}
