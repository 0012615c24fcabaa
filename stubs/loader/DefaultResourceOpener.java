// Stand-in for Glide's default (input stream) resource opener (library internals, compile-only).
package loader;

import android.content.res.Resources;

public class DefaultResourceOpener implements ResourceOpener {

    public static final DefaultResourceOpener INSTANCE = new DefaultResourceOpener();

    @Override
    public Object open(Resources resources, int resourceId, Resources.Theme theme) {
        return null;
    }

    @Override
    public void close(Object data) {
    }

    @Override
    public Class getDataClass() {
        return null;
    }
}
