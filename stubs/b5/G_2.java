// Stand-in for in-app messaging's engagement metrics transport (library internals, compile-only).
package b5;

public class G_2 {

    public void g(byte[] bytes) {
    }
}
