// Stand-in for a CameraX capture request (minified A.v_2; library internal, compile-only).
package A;

public class v_2 {
    public int a;
    public x g;
}
