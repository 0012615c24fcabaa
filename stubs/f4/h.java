// Stand-in for Firebase App Check's token refresher (library internal, compile-only).
package f4;

import android.os.Handler;

public class h {
    public static I2.a_2 f;
    public long a;
    public long b;
    public Handler d;
    public Runnable e;
}
