// Stand-in for Firebase's custom thread factory (library internal, compile-only).
package app.threads;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
