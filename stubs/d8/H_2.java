// Stand-in for kotlinx.coroutines Deferred (minified) (library internal, compile-only).
package d8;

public interface H_2 extends r0_2 {
}
