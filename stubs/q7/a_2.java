// Stand-in for RxJava's DisposableHelper (library internal, compile-only).
package q7;

public enum a_2 implements n7.b_2 {
    DISPOSED;

    @Override
    public void d() {
    }
}
