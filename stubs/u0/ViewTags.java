// Stand-in for AndroidX ViewCompat's static per-view map (u0.ViewTags.tagMap); the callers only read it.
package u0;

import java.util.WeakHashMap;

public class ViewTags extends C_2 {
    public static final WeakHashMap tagMap = new WeakHashMap();
}
