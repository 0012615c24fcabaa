// Stand-in for a CameraX pending capture request (minified A.f_2; library internal, compile-only).
package A;

import java.util.concurrent.Executor;

public class f_2 {
    public int a;
    public Executor b;
}
