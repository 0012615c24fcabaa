// Stand-in for a CameraX image-writer forwarder (minified Q.a_2; library internal, compile-only).
package Q;

import android.media.ImageWriter;

public class a_2 {
    public final Object a = new Object();
    public ImageWriter b;
    public boolean d;
    public boolean g;
    public long h;
}
