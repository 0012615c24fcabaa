// Stand-in for In-App Messaging's TestDeviceHelper (library internal, compile-only).
package b5;

public class V_2 {
    public U_2 a;
    public boolean b;
    public boolean c;
    public int d;
}
