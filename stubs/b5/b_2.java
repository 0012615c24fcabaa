// Stand-in for In-App Messaging's AnalyticsEventsManager (library internal, compile-only).
package b5;

import java.util.Set;

public class b_2 {
    public Handle c;

    /** The analytics connector handle (c() registers event names). */
    public static class Handle {
        public void c(Set eventNames) {
        }
    }
}
