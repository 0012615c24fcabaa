// Stand-in for an in-app messaging proto message (library internals, compile-only).
package T5;

public class d_2 {

    public Object B() {
        return null;
    }
}
