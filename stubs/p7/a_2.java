// Stand-in for RxJava's Action (library internals, compile-only).
package p7;

public interface a_2 {

    void run();
}
