// Stand-in for an in-app messaging proto message (library internals, compile-only).
package T5;

public class b_2 {

    public Object C() {
        return null;
    }
}
