// Stand-in for RxJava's Disposable (library internal, compile-only).
package n7;

public interface b_2 {
    void d();
}
