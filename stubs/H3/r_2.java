// Stand-in for Play Core's service connection manager (minified H3.r_2; never created here: no store).
package H3;

import android.os.Handler;

public final class r_2 {
    public Handler a() {
        return null;
    }
}
