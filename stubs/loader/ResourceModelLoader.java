// Stand-in for Glide's resource loader (library internals, compile-only).
package loader;

import android.content.Context;
import android.content.res.Resources;

public class ResourceModelLoader implements ModelLoader {

    public ResourceModelLoader(Context context, ResourceOpener opener) {
    }

    public ResourceModelLoader(Resources resources, ResourceOpener opener) {
    }
}
