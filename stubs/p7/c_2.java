// Stand-in for RxJava's Function (the code names its method apply_2) (library internals, compile-only).
package p7;

public interface c_2 {

    Object apply_2(Object t);
}
