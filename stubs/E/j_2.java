// Stand-in for a holder whose field c is the App Check token refresher (library internal, compile-only).
package E;

public class j_2 {
    public Object c;
}
