// Stand-in for AndroidX ViewCompat's static per-view map under the name viewsupport.ViewRegistry.views (the same map as u0.ViewTags.tagMap).
package viewsupport;

import java.util.WeakHashMap;

public class ViewRegistry extends u0.ViewTags {
    public static final WeakHashMap views = tagMap;
}
