// Stand-in for CameraX's ImageCaptureException (minified z.C_2).
package z;

public class C_2 extends Exception {
    public C_2(String message, Throwable cause) {
        super(message, cause);
    }
}
