// Stand-in for kotlinx.coroutines Job (minified) (library internal, compile-only).
package d8;

public interface r0_2 {
    Object invokeOnCompletion(Object handler);
}
