// Stand-in for AndroidX ViewCompat's static per-view map under the name app.viewcompat.ViewState.views (the same map as u0.ViewTags.tagMap).
package app.viewcompat;

import java.util.WeakHashMap;

public class ViewState extends u0.ViewTags {
    public static final WeakHashMap views = tagMap;
}
