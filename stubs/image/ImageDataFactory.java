// Stand-in for the PDF library's ImageDataFactory: decodes PNG/JPEG/WebP bytes with Android and keeps raw RGB + alpha.
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lowagie.text.Image;

import java.io.IOException;

public final class ImageDataFactory {
    private ImageDataFactory() {}

    /** The pixels go to OpenPDF as 8-bit RGB with an 8-bit soft mask when any pixel is not opaque. */
    public static ImageData b(byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Unreadable image data");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgb = new byte[pixels.length * 3];
        byte[] alpha = new byte[pixels.length];
        boolean opaque = true;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            rgb[3 * i] = (byte) (pixel >> 16);
            rgb[3 * i + 1] = (byte) (pixel >> 8);
            rgb[3 * i + 2] = (byte) pixel;
            alpha[i] = (byte) (pixel >>> 24);
            opaque &= (pixel >>> 24) == 0xFF;
        }
        Image image = Image.getInstance(width, height, 3, 8, rgb);
        if (!opaque) {
            Image mask = Image.getInstance(width, height, 1, 8, alpha);
            mask.makeMask();
            image.setImageMask(mask);
        }
        return new ImageData(image);
    }
}
