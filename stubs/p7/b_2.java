// Stand-in for RxJava's Consumer (library internal, compile-only).
package p7;

public interface b_2 {
    void accept(Object value);
}
