// Stand-in for RxJava's from-iterable source (library internals, compile-only).
package w7;

public class v_2 {

    public v_2(Iterable source, int kind) {
    }
}
