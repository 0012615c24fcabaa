// Stand-in for a CameraX ImageCapture pipeline class (minified A.p_2; library internal, compile-only).
package A;

public class p_2 {
    /** The current request. */
    public Object c;

    public void i(z.F_2 image) {
    }

    public void d(f_2 request) {
    }
}
