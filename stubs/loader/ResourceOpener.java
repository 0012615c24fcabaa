// Stand-in for Glide's resource opener (library internals, compile-only).
package loader;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {

    Object open(Resources resources, int resourceId, Resources.Theme theme);

    void close(Object data) throws IOException;

    Class getDataClass();
}
